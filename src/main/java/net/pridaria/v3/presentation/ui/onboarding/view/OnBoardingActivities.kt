/*
 * Declares two plain screens, register and recover PIN. Each has its own title and a start intent
 * that carries no argument.
 */
package net.pridaria.v3.presentation.ui.onboarding.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class RegisterActivity : PlainScreenActivity(R.string.title_register) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<RegisterActivity>(context)
    }
}

class RecoverPinActivity : PlainScreenActivity(R.string.title_recover_pin) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<RecoverPinActivity>(context)
    }
}
