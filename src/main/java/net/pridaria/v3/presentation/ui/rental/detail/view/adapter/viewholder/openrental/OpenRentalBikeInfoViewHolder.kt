package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalBikeInfoViewHolder(itemView: View) : AbstractViewHolder<OpenRentalBikeInfoViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_bike_info
    }

    override fun bind(element: OpenRentalBikeInfoViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.open_rental_bike_info,
                element.bikeNumber, element.bikeTypeModel.name)
    }
}
