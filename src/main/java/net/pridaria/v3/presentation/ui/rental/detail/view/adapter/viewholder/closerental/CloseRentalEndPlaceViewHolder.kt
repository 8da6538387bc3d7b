package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.TextView

import java.text.DateFormat
import java.text.SimpleDateFormat

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * Where and when the rental ended.
 */
class CloseRentalEndPlaceViewHolder(itemView: View, private val timeFormatter: SimpleDateFormat, private val dateFormatter: DateFormat)
    : AbstractViewHolder<CloseRentalEndPlaceViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_end_place
    }

    override fun bind(element: CloseRentalEndPlaceViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.close_rental_end_place,
                element.place.name, dateFormatter.format(element.time), timeFormatter.format(element.time))
    }
}
