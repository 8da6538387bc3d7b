package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.TextView

import java.util.concurrent.TimeUnit

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class CloseRentalDurationViewHolder(itemView: View) : AbstractViewHolder<CloseRentalDurationViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_duration
    }

    override fun bind(element: CloseRentalDurationViewModel) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(element.endTime.time - element.startTime.time)
        (itemView as TextView).text = itemView.context.getString(R.string.close_rental_duration, minutes / 60, minutes % 60)
    }
}
