package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalDividerViewHolder(itemView: View) : AbstractViewHolder<OpenRentalDividerViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_divider
    }

    override fun bind(element: OpenRentalDividerViewModel) = Unit
}
