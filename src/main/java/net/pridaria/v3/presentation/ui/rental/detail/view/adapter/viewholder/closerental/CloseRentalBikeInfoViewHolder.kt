package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class CloseRentalBikeInfoViewHolder(itemView: View) : AbstractViewHolder<CloseRentalBikeInfoViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_bike_info
    }

    override fun bind(element: CloseRentalBikeInfoViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.close_rental_bike, element.bikeNumber)
    }
}
