package net.pridaria.v3.presentation.ui.rental.detail.view.adapter

import android.view.View
import android.widget.RatingBar

import java.text.DateFormat
import java.text.SimpleDateFormat

import net.pridaria.v3.extensions.OnBusinessTripChangedListener
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.*
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.*

/**
 * A row's view type is its holder's layout. A row's id puts that layout in the high 32 bits and,
 * for types that occur more than once in a list or must change on a forced update, the row's
 * number (divider number, business-trip counter) in the low ones.
 */
class RentalDetailTypeFactory(private val liteMapMarkerFactory: LiteMapMarkerFactory,
                              private val reportRentalClickListener: OnReportProblemClickListener,
                              private val reportBikeClickListener: OnReportProblemBikeClickListener,
                              private val ratingBarChangeListener: RatingBar.OnRatingBarChangeListener,
                              private val onBusinessTripChangedListener: OnBusinessTripChangedListener,
                              private val userCurrencyHelper: UserCurrencyHelper,
                              private val timeFormatter: SimpleDateFormat,
                              private val dateFormatter: DateFormat,
                              private val onStartStationClickListener: OpenRentalStartStationViewHolder.OnStartStationClickListener,
                              private val onAdClickListener: OpenRentalAdsViewHolder.OnAdClickListener,
                              private val onRentalActionsListener: OnRentalActionsListener) : IRentalDetailTypeFactory {

    override fun type(model: CloseRentalMapViewModel) = CloseRentalMapViewHolder.LAYOUT
    override fun type(model: CloseRentalInvalidViewModel) = CloseRentalInvalidViewHolder.LAYOUT
    override fun type(model: CloseRentalBikeInfoViewModel) = CloseRentalBikeInfoViewHolder.LAYOUT
    override fun type(model: CloseRentalDividerViewModel) = CloseRentalDividerViewHolder.LAYOUT
    override fun type(model: CloseRentalStartPlaceViewModel) = CloseRentalStartPlaceViewHolder.LAYOUT
    override fun type(model: CloseRentalEndPlaceViewModel) = CloseRentalEndPlaceViewHolder.LAYOUT
    override fun type(model: CloseRentalDurationViewModel) = CloseRentalDurationViewHolder.LAYOUT
    override fun type(model: CloseRentalCostViewModel) = CloseRentalCostViewHolder.LAYOUT
    override fun type(model: CloseRentalBusinessTripViewModel) = CloseRentalBusinessTripViewHolder.LAYOUT
    override fun type(model: CloseRentalRateDividerViewModel) = CloseRentalRateDividerViewHolder.LAYOUT
    override fun type(model: CloseRentalRateViewModel) = CloseRentalRateViewHolder.LAYOUT
    override fun type(model: CloseRentalReportRentalViewModel) = CloseRentalReportRentalViewHolder.LAYOUT
    override fun type(model: CloseRentalReportBikeViewModel) = CloseRentalReportBikeViewHolder.LAYOUT
    override fun type(model: OpenRentalBikeInfoViewModel) = OpenRentalBikeInfoViewHolder.LAYOUT
    override fun type(model: OpenRentalBikeIconViewModel) = OpenRentalBikeIconViewHolder.LAYOUT
    override fun type(model: OpenRentalInfoViewModel) = OpenRentalInfoViewHolder.LAYOUT
    override fun type(model: OpenRentalActionsViewModel) = OpenRentalActionsViewHolder.LAYOUT
    override fun type(model: OpenRentalHeaderDetailsViewModel) = OpenRentalHeaderDetailsViewHolder.LAYOUT
    override fun type(model: OpenRentalStatusViewModel) = OpenRentalStatusViewHolder.LAYOUT
    override fun type(model: OpenRentalDividerViewModel) = OpenRentalDividerViewHolder.LAYOUT
    override fun type(model: OpenRentalLockCodeViewModel) = OpenRentalLockCodeViewHolder.LAYOUT
    override fun type(model: OpenRentalStartStationViewModel) = OpenRentalStartStationViewHolder.LAYOUT
    override fun type(model: OpenRentalBusinessTripViewModel) = OpenRentalBusinessTripViewHolder.LAYOUT
    override fun type(model: OpenRentalAdsViewModel) = OpenRentalAdsViewHolder.LAYOUT

    override fun id(model: CloseRentalMapViewModel) = rowId(type(model))
    override fun id(model: CloseRentalInvalidViewModel) = rowId(type(model))
    override fun id(model: CloseRentalBikeInfoViewModel) = rowId(type(model))
    override fun id(model: CloseRentalDividerViewModel) = rowId(type(model), model.number)
    override fun id(model: CloseRentalStartPlaceViewModel) = rowId(type(model))
    override fun id(model: CloseRentalEndPlaceViewModel) = rowId(type(model))
    override fun id(model: CloseRentalDurationViewModel) = rowId(type(model))
    override fun id(model: CloseRentalCostViewModel) = rowId(type(model))
    override fun id(model: CloseRentalBusinessTripViewModel) = rowId(type(model), model.businessTripId.toLong())
    override fun id(model: CloseRentalRateDividerViewModel) = rowId(type(model), model.number)
    override fun id(model: CloseRentalRateViewModel) = rowId(type(model))
    override fun id(model: CloseRentalReportRentalViewModel) = rowId(type(model))
    override fun id(model: CloseRentalReportBikeViewModel) = rowId(type(model))
    override fun id(model: OpenRentalBikeInfoViewModel) = rowId(type(model))
    override fun id(model: OpenRentalBikeIconViewModel) = rowId(type(model))
    override fun id(model: OpenRentalInfoViewModel) = rowId(type(model))
    override fun id(model: OpenRentalActionsViewModel) = rowId(type(model))
    override fun id(model: OpenRentalHeaderDetailsViewModel) = rowId(type(model), model.number.toLong())
    override fun id(model: OpenRentalStatusViewModel) = rowId(type(model))
    override fun id(model: OpenRentalDividerViewModel) = rowId(type(model), model.number.toLong())
    override fun id(model: OpenRentalLockCodeViewModel) = rowId(type(model))
    override fun id(model: OpenRentalStartStationViewModel) = rowId(type(model))
    override fun id(model: OpenRentalBusinessTripViewModel) = rowId(type(model), model.businessTripId.toLong())
    override fun id(model: OpenRentalAdsViewModel) = rowId(type(model))

    private fun rowId(layout: Int, number: Long = 0) = (layout.toLong() shl 32) + number

    override fun createViewHolder(view: View, viewType: Int): AbstractViewHolder<*> = when (viewType) {
        CloseRentalMapViewHolder.LAYOUT -> CloseRentalMapViewHolder(view, liteMapMarkerFactory)
        CloseRentalInvalidViewHolder.LAYOUT -> CloseRentalInvalidViewHolder(view, userCurrencyHelper)
        CloseRentalBikeInfoViewHolder.LAYOUT -> CloseRentalBikeInfoViewHolder(view)
        CloseRentalDividerViewHolder.LAYOUT -> CloseRentalDividerViewHolder(view)
        CloseRentalStartPlaceViewHolder.LAYOUT -> CloseRentalStartPlaceViewHolder(view, timeFormatter, dateFormatter)
        CloseRentalEndPlaceViewHolder.LAYOUT -> CloseRentalEndPlaceViewHolder(view, timeFormatter, dateFormatter)
        CloseRentalDurationViewHolder.LAYOUT -> CloseRentalDurationViewHolder(view)
        CloseRentalCostViewHolder.LAYOUT -> CloseRentalCostViewHolder(view, userCurrencyHelper)
        CloseRentalBusinessTripViewHolder.LAYOUT -> CloseRentalBusinessTripViewHolder(view, onBusinessTripChangedListener)
        CloseRentalRateDividerViewHolder.LAYOUT -> CloseRentalRateDividerViewHolder(view)
        CloseRentalRateViewHolder.LAYOUT -> CloseRentalRateViewHolder(view, ratingBarChangeListener)
        CloseRentalReportRentalViewHolder.LAYOUT -> CloseRentalReportRentalViewHolder(view, reportRentalClickListener)
        CloseRentalReportBikeViewHolder.LAYOUT -> CloseRentalReportBikeViewHolder(view, reportBikeClickListener)
        OpenRentalBikeInfoViewHolder.LAYOUT -> OpenRentalBikeInfoViewHolder(view)
        OpenRentalBikeIconViewHolder.LAYOUT -> OpenRentalBikeIconViewHolder(view, timeFormatter)
        OpenRentalInfoViewHolder.LAYOUT -> OpenRentalInfoViewHolder(view)
        OpenRentalActionsViewHolder.LAYOUT -> OpenRentalActionsViewHolder(view, onRentalActionsListener)
        OpenRentalHeaderDetailsViewHolder.LAYOUT -> OpenRentalHeaderDetailsViewHolder(view)
        OpenRentalStatusViewHolder.LAYOUT -> OpenRentalStatusViewHolder(view)
        OpenRentalDividerViewHolder.LAYOUT -> OpenRentalDividerViewHolder(view)
        OpenRentalLockCodeViewHolder.LAYOUT -> OpenRentalLockCodeViewHolder(view)
        OpenRentalStartStationViewHolder.LAYOUT -> OpenRentalStartStationViewHolder(view, onStartStationClickListener)
        OpenRentalBusinessTripViewHolder.LAYOUT -> OpenRentalBusinessTripViewHolder(view, onBusinessTripChangedListener)
        OpenRentalAdsViewHolder.LAYOUT -> OpenRentalAdsViewHolder(view, onAdClickListener)
        else -> throw IllegalArgumentException("No row for view type $viewType")
    }
}
