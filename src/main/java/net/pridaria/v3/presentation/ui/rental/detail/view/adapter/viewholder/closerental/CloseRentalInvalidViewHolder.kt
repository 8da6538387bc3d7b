package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper

/**
 * The banner of an invalid rental and/or of a charged service fee.
 */
class CloseRentalInvalidViewHolder(itemView: View, private val userCurrencyHelper: UserCurrencyHelper)
    : AbstractViewHolder<CloseRentalInvalidViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_invalid
    }

    override fun bind(element: CloseRentalInvalidViewModel) {
        val context = itemView.context
        val lines = mutableListOf<String>()
        if (element.isInvalid) lines.add(context.getString(R.string.close_rental_invalid))
        if (element.hasServiceFee) {
            lines.add(context.getString(R.string.close_rental_service_fee_charged,
                    userCurrencyHelper.format(element.priceService, element.currency)))
        }
        (itemView as TextView).text = lines.joinToString("\n")
    }
}
