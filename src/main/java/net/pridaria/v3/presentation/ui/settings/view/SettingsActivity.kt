/*
 * A plain screen under the settings title; its intent comes from startIntent with the context
 * alone.
 */
package net.pridaria.v3.presentation.ui.settings.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class SettingsActivity : PlainScreenActivity(R.string.title_settings) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<SettingsActivity>(context)
    }
}
