package net.pridaria.v3.presentation.ui.helper

import java.text.NumberFormat
import java.util.Currency

class UserCurrencyHelper {
    /** [currency] is an ISO 4217 code such as "EUR". */
    fun format(amount: Double, currency: String): String =
            NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }.format(amount)
}
