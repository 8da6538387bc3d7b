package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalStartStationViewHolder(itemView: View, private val listener: OnStartStationClickListener)
    : AbstractViewHolder<OpenRentalStartStationViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_start_station
    }

    interface OnStartStationClickListener {
        fun onStartStationClicked(stationName: String)
    }

    override fun bind(element: OpenRentalStartStationViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.open_rental_start_station,
                element.stationName)
        itemView.setOnClickListener { listener.onStartStationClicked(element.stationName) }
    }
}
