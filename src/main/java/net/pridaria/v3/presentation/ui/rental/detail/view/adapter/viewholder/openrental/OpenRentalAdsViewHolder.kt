package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View

import net.pridaria.v3.R
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder

class OpenRentalAdsViewHolder(itemView: View, private val listener: OnAdClickListener)
    : AbstractViewHolder<OpenRentalAdsViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_open_rental_ads
    }

    interface OnAdClickListener {
        fun onAdClicked(adCampaign: AdCampaignModel)
    }

    override fun bind(element: OpenRentalAdsViewModel) {
        itemView.setOnClickListener { listener.onAdClicked(element.adCampaign) }
    }
}
