/*
 * A plain screen under the tariff-detail title; its intent comes from startIntent with the context
 * and a tariff id that may be null.
 */
package net.pridaria.v3.presentation.ui.tariff.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class TariffDetailActivity : PlainScreenActivity(R.string.title_tariff_detail) {

    companion object {
        fun createStartIntent(context: Context, tariffId: String?) = startIntent<TariffDetailActivity>(context, tariffId)
    }
}
