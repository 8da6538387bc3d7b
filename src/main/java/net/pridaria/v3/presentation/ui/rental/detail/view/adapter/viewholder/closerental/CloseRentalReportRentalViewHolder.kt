package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View

import net.pridaria.model.id.RentalId
import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * Its clicks are bound by CloseRentalReportRentalViewHolder_ViewBinding.
 */
class CloseRentalReportRentalViewHolder(itemView: View, private val listener: OnReportProblemClickListener)
    : AbstractViewHolder<CloseRentalReportRentalViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_report_rental
    }

    private lateinit var rentalId: RentalId

    override fun bind(element: CloseRentalReportRentalViewModel) {
        rentalId = element.rentalId
    }

    fun onReportRentalClicked() = listener.onReportProblemClicked(rentalId)
}
