package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

/**
 * Its clicks are bound by CloseRentalReportBikeViewHolder_ViewBinding.
 */
class CloseRentalReportBikeViewHolder(itemView: View, private val listener: OnReportProblemBikeClickListener)
    : AbstractViewHolder<CloseRentalReportBikeViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_report_bike
    }

    private lateinit var bikeNumber: String

    override fun bind(element: CloseRentalReportBikeViewModel) {
        bikeNumber = element.bikeNumber
    }

    fun onReportBikeClicked() = listener.onReportProblemBikeClicked(bikeNumber)
}
