package net.pridaria.v3.presentation.ui.base.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen whose content is no job here: it shows its title and the link's argument.
 */
abstract class PlainScreenActivity(@StringRes private val titleId: Int) : AppCompatActivity() {

    protected open val argument: String?
        get() = intent.getStringExtra(EXTRA_ARGUMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleId)
        setContentView(TextView(this).apply { text = argument })
    }

    companion object {
        const val EXTRA_ARGUMENT = "argument"

        fun startIntent(context: Context, screen: Class<out PlainScreenActivity>, argument: String? = null): Intent =
            Intent(context, screen).putExtra(EXTRA_ARGUMENT, argument)
    }
}
