package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class CloseRentalRateDividerViewHolder(itemView: View) : AbstractViewHolder<CloseRentalRateDividerViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_rate_divider
    }

    override fun bind(element: CloseRentalRateDividerViewModel) = Unit
}
