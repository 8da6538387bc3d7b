package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View

import dev.supasintatiyanupanwong.libraries.android.kits.maps.internal.MapView

import net.pridaria.v3.R
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.RentMapActivity

/**
 * The rental's places and flexzones on a small map; a tap opens the rental's full map.
 */
class CloseRentalMapViewHolder(itemView: View, private val liteMapMarkerFactory: LiteMapMarkerFactory)
    : AbstractViewHolder<CloseRentalMapViewModel>(itemView) {

    companion object {
        const val LAYOUT = R.layout.list_item_close_rental_map
    }

    override fun bind(element: CloseRentalMapViewModel) {
        liteMapMarkerFactory.showRental(itemView as MapView, element.rentalModel, element.flexzone)
        itemView.setOnClickListener {
            it.context.startActivity(RentMapActivity.createStartIntent(it.context, element.rentalModel.rentalId))
        }
    }
}
