package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

interface OnReportProblemBikeClickListener {
    fun onReportProblemBikeClicked(bikeNumber: String)
}
