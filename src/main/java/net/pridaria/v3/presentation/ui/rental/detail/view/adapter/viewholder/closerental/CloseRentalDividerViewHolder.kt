package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class CloseRentalDividerViewHolder(itemView: View) : AbstractViewHolder<CloseRentalDividerViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_divider
    }

    override fun bind(element: CloseRentalDividerViewModel) = Unit
}
