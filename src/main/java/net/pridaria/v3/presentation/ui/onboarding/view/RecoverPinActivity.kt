package net.pridaria.v3.presentation.ui.onboarding.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class RecoverPinActivity : PlainScreenActivity(R.string.title_recover_pin) {

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context) = startIntent(context, RecoverPinActivity::class.java)
    }
}
