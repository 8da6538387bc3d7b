package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import net.pridaria.v3.domain.models.rental.RentalModel

/**
 * Starts and ends a break (pause) of an open rental.
 */
interface OnRentalActionsListener {
    fun onStartRentalBreak(rental: RentalModel)

    fun onEndRentalBreak(rental: RentalModel)
}
