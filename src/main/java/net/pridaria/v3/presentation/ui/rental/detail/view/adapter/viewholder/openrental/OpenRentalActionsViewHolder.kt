package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.Button

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalActionsViewHolder(itemView: View, private val listener: OnRentalActionsListener)
    : AbstractViewHolder<OpenRentalActionsViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_actions
    }

    override fun bind(element: OpenRentalActionsViewModel) {
        val rental = element.rentalModel
        val button = itemView as Button
        button.setText(if (rental.isPaused) R.string.open_rental_resume else R.string.open_rental_pause)
        button.setOnClickListener {
            if (rental.isPaused) listener.onEndRentalBreak(rental) else listener.onStartRentalBreak(rental)
        }
    }
}
