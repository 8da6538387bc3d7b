/*
 * Declares a plain screen titled with the add-voucher string. Its start intent carries no
 * argument, so the screen shows only that title.
 */
package net.pridaria.v3.presentation.ui.addvoucher.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class AddVoucherActivity : PlainScreenActivity(R.string.title_add_voucher) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<AddVoucherActivity>(context)
    }
}
