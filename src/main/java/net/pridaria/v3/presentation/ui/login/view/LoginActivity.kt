/*
 * Declares a plain login screen with its own title. It exposes an argument-less start intent that
 * Java callers can reach directly.
 */
package net.pridaria.v3.presentation.ui.login.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class LoginActivity : PlainScreenActivity(R.string.title_login) {

    companion object {
        /**
         * Lets Java code call LoginActivity.createStartIntent(context) without going through
         * Companion.
         */
        @JvmStatic
        fun createStartIntent(context: Context) = startIntent<LoginActivity>(context)
    }
}
