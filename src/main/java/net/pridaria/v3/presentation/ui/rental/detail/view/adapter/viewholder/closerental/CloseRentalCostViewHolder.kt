package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper

/**
 * The rental's price, service fee and total in the user's currency, and the comment for the customer.
 */
class CloseRentalCostViewHolder(itemView: View, private val userCurrencyHelper: UserCurrencyHelper)
    : AbstractViewHolder<CloseRentalCostViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_cost
    }

    override fun bind(element: CloseRentalCostViewModel) {
        val context = itemView.context
        fun price(amount: Double) = userCurrencyHelper.format(amount, element.currency)
        val lines = mutableListOf(context.getString(R.string.close_rental_price, price(element.rentalPrice)))
        if (element.hasServiceFee) lines.add(context.getString(R.string.close_rental_service_fee, price(element.priceService)))
        lines.add(context.getString(R.string.close_rental_total, price(element.totalPrice)))
        if (element.hasCustomerComment) lines.add(element.commentForCustomer!!)
        (itemView as TextView).text = lines.joinToString("\n")
    }
}
