package net.pridaria.v3.presentation.ui.onboarding.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class RegisterActivity : PlainScreenActivity(R.string.title_register) {

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context) = startIntent(context, RegisterActivity::class.java)
    }
}
