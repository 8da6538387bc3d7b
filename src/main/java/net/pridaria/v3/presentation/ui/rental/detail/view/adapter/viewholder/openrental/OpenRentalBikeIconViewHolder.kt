package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import java.text.SimpleDateFormat

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * The bike's icon (its own colour for an e-bike) above the rental's start time.
 */
class OpenRentalBikeIconViewHolder(itemView: View, private val timeFormatter: SimpleDateFormat)
    : AbstractViewHolder<OpenRentalBikeIconViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_bike_icon
    }

    override fun bind(element: OpenRentalBikeIconViewModel) {
        val textView = itemView as TextView
        textView.setCompoundDrawablesWithIntrinsicBounds(0,
                if (element.isElectricBike) R.drawable.open_rental_ebike else R.drawable.open_rental_bike, 0, 0)
        textView.text = itemView.context.getString(R.string.open_rental_started_at,
                timeFormatter.format(element.startTime))
    }
}
