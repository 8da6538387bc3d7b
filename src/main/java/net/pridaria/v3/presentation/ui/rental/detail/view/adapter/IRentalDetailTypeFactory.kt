package net.pridaria.v3.presentation.ui.rental.detail.view.adapter

import android.view.View

import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.*
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.*

/**
 * Tells each row model its view type (its holder's layout) and its id, unique within one list,
 * and builds the holder for a view type.
 */
interface IRentalDetailTypeFactory {
    fun type(model: CloseRentalMapViewModel): Int
    fun type(model: CloseRentalInvalidViewModel): Int
    fun type(model: CloseRentalBikeInfoViewModel): Int
    fun type(model: CloseRentalDividerViewModel): Int
    fun type(model: CloseRentalStartPlaceViewModel): Int
    fun type(model: CloseRentalEndPlaceViewModel): Int
    fun type(model: CloseRentalDurationViewModel): Int
    fun type(model: CloseRentalCostViewModel): Int
    fun type(model: CloseRentalBusinessTripViewModel): Int
    fun type(model: CloseRentalRateDividerViewModel): Int
    fun type(model: CloseRentalRateViewModel): Int
    fun type(model: CloseRentalReportRentalViewModel): Int
    fun type(model: CloseRentalReportBikeViewModel): Int
    fun type(model: OpenRentalBikeInfoViewModel): Int
    fun type(model: OpenRentalBikeIconViewModel): Int
    fun type(model: OpenRentalInfoViewModel): Int
    fun type(model: OpenRentalActionsViewModel): Int
    fun type(model: OpenRentalHeaderDetailsViewModel): Int
    fun type(model: OpenRentalStatusViewModel): Int
    fun type(model: OpenRentalDividerViewModel): Int
    fun type(model: OpenRentalLockCodeViewModel): Int
    fun type(model: OpenRentalStartStationViewModel): Int
    fun type(model: OpenRentalBusinessTripViewModel): Int
    fun type(model: OpenRentalAdsViewModel): Int

    fun id(model: CloseRentalMapViewModel): Long
    fun id(model: CloseRentalInvalidViewModel): Long
    fun id(model: CloseRentalBikeInfoViewModel): Long
    fun id(model: CloseRentalDividerViewModel): Long
    fun id(model: CloseRentalStartPlaceViewModel): Long
    fun id(model: CloseRentalEndPlaceViewModel): Long
    fun id(model: CloseRentalDurationViewModel): Long
    fun id(model: CloseRentalCostViewModel): Long
    fun id(model: CloseRentalBusinessTripViewModel): Long
    fun id(model: CloseRentalRateDividerViewModel): Long
    fun id(model: CloseRentalRateViewModel): Long
    fun id(model: CloseRentalReportRentalViewModel): Long
    fun id(model: CloseRentalReportBikeViewModel): Long
    fun id(model: OpenRentalBikeInfoViewModel): Long
    fun id(model: OpenRentalBikeIconViewModel): Long
    fun id(model: OpenRentalInfoViewModel): Long
    fun id(model: OpenRentalActionsViewModel): Long
    fun id(model: OpenRentalHeaderDetailsViewModel): Long
    fun id(model: OpenRentalStatusViewModel): Long
    fun id(model: OpenRentalDividerViewModel): Long
    fun id(model: OpenRentalLockCodeViewModel): Long
    fun id(model: OpenRentalStartStationViewModel): Long
    fun id(model: OpenRentalBusinessTripViewModel): Long
    fun id(model: OpenRentalAdsViewModel): Long

    fun createViewHolder(view: View, viewType: Int): AbstractViewHolder<*>
}
