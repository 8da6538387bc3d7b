/*
 * Base for screens that show a title and one optional text. Each subclass passes its title string
 * id to the constructor. Its companion builds the launch intent through startIntent, which stores
 * the argument under EXTRA_ARGUMENT. onCreate sets that title and reads the same extra back into a
 * bare TextView.
 */
package net.pridaria.v3.presentation.ui.base.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/** A screen whose content is no job here: it shows its title and the link's argument. */
abstract class PlainScreenActivity(@StringRes private val titleId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(titleId)
        // With no argument the extra reads as null, and the TextView is left empty.
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_ARGUMENT) })
    }

    companion object {
        const val EXTRA_ARGUMENT = "argument"

        /**
         * reified lets T::class.java name the concrete subclass inside this inline function. For
         * example, startIntent<LoginActivity>(context) targets LoginActivity with a null argument.
         */
        inline fun <reified T : PlainScreenActivity> startIntent(context: Context, argument: String? = null): Intent =
            Intent(context, T::class.java).putExtra(EXTRA_ARGUMENT, argument)
    }
}
