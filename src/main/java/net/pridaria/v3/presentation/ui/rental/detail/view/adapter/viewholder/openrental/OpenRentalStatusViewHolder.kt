package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalStatusViewHolder(itemView: View) : AbstractViewHolder<OpenRentalStatusViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_status
    }

    override fun bind(element: OpenRentalStatusViewModel) {
        (itemView as TextView).setText(
                if (element.isPaused) R.string.open_rental_status_paused else R.string.open_rental_status_running)
    }
}
