/*
 * Declares a plain screen titled for active benefits. Its start intent carries no argument, so
 * only the title shows.
 */
package net.pridaria.v3.presentation.ui.benefits.active.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class ActiveBenefitsActivity : PlainScreenActivity(R.string.title_active_benefits) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<ActiveBenefitsActivity>(context)
    }
}
