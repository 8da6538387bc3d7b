package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.CompoundButton

import net.pridaria.v3.R
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.extensions.OnBusinessTripChangedListener
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * A switch that marks the rental as a business trip; an invalid rental can't be changed.
 */
class CloseRentalBusinessTripViewHolder(itemView: View, private val listener: OnBusinessTripChangedListener)
    : AbstractViewHolder<CloseRentalBusinessTripViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_business_trip
    }

    override fun bind(element: CloseRentalBusinessTripViewModel) {
        val tripSwitch = itemView as CompoundButton
        // Detached while the stored state is set, so only the user's toggles reach the listener.
        tripSwitch.setOnCheckedChangeListener(null)
        tripSwitch.isChecked = element.tripType == TripType.BUSINESS
        tripSwitch.isEnabled = !element.isInvalid
        tripSwitch.setOnCheckedChangeListener { _, isChecked -> listener.onBusinessTripChanged(isChecked) }
    }
}
