package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.TextView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalInfoViewHolder(itemView: View) : AbstractViewHolder<OpenRentalInfoViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_info
    }

    override fun bind(element: OpenRentalInfoViewModel) {
        (itemView as TextView).setText(
                if (element.isLocked) R.string.open_rental_info_locked else R.string.open_rental_info_paused)
    }
}
