/*
 * Declares a plain screen titled for partner details. The partner id passed to createStartIntent
 * becomes its argument, and a null id leaves the text empty.
 */
package net.pridaria.v3.presentation.ui.partner.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class PartnerDetailActivity : PlainScreenActivity(R.string.title_partner_detail) {

    companion object {
        fun createStartIntent(context: Context, partnerId: String?) = startIntent<PartnerDetailActivity>(context, partnerId)
    }
}
