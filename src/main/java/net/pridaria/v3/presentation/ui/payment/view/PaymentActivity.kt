/*
 * Declares a plain screen titled for payment. Its start intent carries no argument, so only the
 * title shows.
 */
package net.pridaria.v3.presentation.ui.payment.view

import android.content.Context

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.PlainScreenActivity

class PaymentActivity : PlainScreenActivity(R.string.title_payment) {

    companion object {
        fun createStartIntent(context: Context) = startIntent<PaymentActivity>(context)
    }
}
