/*
 * Decides how each rental detail row model is displayed. type maps the model's class to a layout
 * id, which serves as the view type. id combines that layout with a per-row number to give the
 * adapter a stable id. createViewHolder switches on the layout again. Interactive rows get
 * dedicated holders wired to the listeners given at construction. Rows that only show text get a
 * generic holder whose bind formats the model with the currency helper and the date and time
 * formatters. A new row class needs a branch in type and, unless it shows no values, one in
 * createViewHolder.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import net.pridaria.model.PlaceModel
import net.pridaria.v3.R
import net.pridaria.v3.extensions.OnBusinessTripChangedListener
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.helper.UserCurrencyHelper
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental.*
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.*

/** A row of the rental detail list; the type factory tells its view type and its id in the list. */
interface IRentalDetailVisitable {
    // Passes the row itself to the factory, so a row never has to know its own layout.
    fun type(typeFactory: IRentalDetailTypeFactory) = typeFactory.type(this)

    fun id(typeFactory: IRentalDetailTypeFactory) = typeFactory.id(this)
}

interface IRentalDetailTypeFactory {
    /**
     * Returns the layout id used both as the view type and to inflate the row.
     */
    fun type(model: IRentalDetailVisitable): Int

    /**
     * Must stay stable for a row across updates and unique among the rows shown together.
     */
    fun id(model: IRentalDetailVisitable): Long

    /**
     * Receives the view already inflated from the layout that type returned. viewType is that same
     * layout id.
     */
    fun createViewHolder(view: View, viewType: Int): AbstractViewHolder<*>
}

/**
 * A row's view type is its layout; rows that look alike share a layout through an alias
 * (values/open_rental_layouts.xml), so each keeps a view type of its own.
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

    /**
     * Each model class maps to one layout. A model with no branch here throws
     * IllegalArgumentException, which also breaks id, because id calls type.
     */
    override fun type(model: IRentalDetailVisitable) = when (model) {
        is CloseRentalMapViewModel -> R.layout.list_item_close_rental_map
        is CloseRentalInvalidViewModel -> R.layout.list_item_close_rental_invalid
        is CloseRentalBikeInfoViewModel -> R.layout.list_item_close_rental_bike_info
        is CloseRentalDividerViewModel -> R.layout.list_item_close_rental_divider
        is CloseRentalStartPlaceViewModel -> R.layout.list_item_close_rental_start_place
        is CloseRentalEndPlaceViewModel -> R.layout.list_item_close_rental_end_place
        is CloseRentalDurationViewModel -> R.layout.list_item_close_rental_duration
        is CloseRentalCostViewModel -> R.layout.list_item_close_rental_cost
        is CloseRentalBusinessTripViewModel -> R.layout.list_item_close_rental_business_trip
        is CloseRentalRateDividerViewModel -> R.layout.list_item_close_rental_rate_divider
        is CloseRentalRateViewModel -> R.layout.list_item_close_rental_rate
        is CloseRentalReportRentalViewModel -> R.layout.list_item_close_rental_report_rental
        is CloseRentalReportBikeViewModel -> R.layout.list_item_close_rental_report_bike
        is OpenRentalBikeInfoViewModel -> R.layout.list_item_open_rental_bike_info
        is OpenRentalBikeIconViewModel -> R.layout.list_item_open_rental_bike_icon
        is OpenRentalInfoViewModel -> R.layout.list_item_open_rental_info
        is OpenRentalActionsViewModel -> R.layout.list_item_open_rental_actions
        is OpenRentalHeaderDetailsViewModel -> R.layout.list_item_open_rental_header_details
        is OpenRentalStatusViewModel -> R.layout.list_item_open_rental_status
        is OpenRentalDividerViewModel -> R.layout.list_item_open_rental_divider
        is OpenRentalLockCodeViewModel -> R.layout.list_item_open_rental_lock_code
        is OpenRentalStartStationViewModel -> R.layout.list_item_open_rental_start_station
        is OpenRentalBusinessTripViewModel -> R.layout.list_item_open_rental_business_trip
        is OpenRentalAdsViewModel -> R.layout.list_item_open_rental_ads
        else -> throw IllegalArgumentException("No row type for $model")
    }

    /**
     * The layout in the high 32 bits and, for rows that occur more than once in a list or must
     * change on a forced update, the row's number (divider number, business-trip counter) in the low ones.
     */
    override fun id(model: IRentalDetailVisitable) = (type(model).toLong() shl 32) + when (model) {
        is CloseRentalDividerViewModel -> model.number
        is CloseRentalRateDividerViewModel -> model.number
        is OpenRentalDividerViewModel -> model.number.toLong()
        is BusinessTripRow -> model.businessTripId.toLong()
        else -> 0L
    }

    /**
     * Branches on the layout id from type. A layout not listed falls to the empty holder at the
     * end, so a row that should show values needs its own branch.
     */
    override fun createViewHolder(view: View, viewType: Int): AbstractViewHolder<*> = when (viewType) {
        R.layout.list_item_close_rental_map -> CloseRentalMapViewHolder(view, liteMapMarkerFactory)
        // Shows up to two lines: the invalid notice and the service fee charged. With neither flag
        // set, the text is empty.
        R.layout.list_item_close_rental_invalid -> text<CloseRentalInvalidViewModel>(view) {
            listOfNotNull(if (it.isInvalid) getString(R.string.close_rental_invalid) else null,
                    if (it.hasServiceFee) getString(R.string.close_rental_service_fee_charged, price(it.priceService, it.currency)) else null)
                    .joinToString("\n")
        }
        // Fills the bike string with the bike number.
        R.layout.list_item_close_rental_bike_info -> text<CloseRentalBikeInfoViewModel>(view) { getString(R.string.close_rental_bike, it.bikeNumber) }
        // Start and end rows share place, which fills the string with the place name, the
        // medium-style date and the HH:mm time.
        R.layout.list_item_close_rental_start_place -> text<CloseRentalStartPlaceViewModel>(view) {
            place(R.string.close_rental_start_place, it.place, it.time)
        }
        R.layout.list_item_close_rental_end_place -> text<CloseRentalEndPlaceViewModel>(view) {
            place(R.string.close_rental_end_place, it.place, it.time)
        }
        // Whole minutes only, with seconds dropped. 5,700,000 ms is 95 minutes, shown as 1 hour
        // and 35 minutes.
        R.layout.list_item_close_rental_duration -> text<CloseRentalDurationViewModel>(view) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(it.endTime.time - it.startTime.time)
            getString(R.string.close_rental_duration, minutes / 60, minutes % 60)
        }
        R.layout.list_item_close_rental_cost -> text<CloseRentalCostViewModel>(view) {
            // Lines in order: rental price, the service fee when there is one, total, then the
            // customer comment when present. Every amount is formatted in the rental's currency.
            listOfNotNull(getString(R.string.close_rental_price, price(it.rentalPrice, it.currency)),
                    if (it.hasServiceFee) getString(R.string.close_rental_service_fee, price(it.priceService, it.currency)) else null,
                    getString(R.string.close_rental_total, price(it.totalPrice, it.currency)),
                    if (it.hasCustomerComment) it.commentForCustomer else null).joinToString("\n")
        }
        // The closed and open business-trip layouts share the open-rental holder, and both report
        // to the same business-trip listener.
        R.layout.list_item_close_rental_business_trip, R.layout.list_item_open_rental_business_trip ->
            OpenRentalBusinessTripViewHolder(view, onBusinessTripChangedListener)
        // Rating changes go to ratingBarChangeListener, which in RentalDetailActivity sends the
        // new rating.
        R.layout.list_item_close_rental_rate -> CloseRentalRateViewHolder(view, ratingBarChangeListener)
        // The two report rows differ in what they hand their listener: the rental's id for one,
        // the bike's number for the other.
        R.layout.list_item_close_rental_report_rental -> CloseRentalReportRentalViewHolder(view, reportRentalClickListener)
        R.layout.list_item_close_rental_report_bike -> CloseRentalReportBikeViewHolder(view, reportBikeClickListener)
        // Shows the bike number together with the bike type's name.
        R.layout.list_item_open_rental_bike_info -> text<OpenRentalBikeInfoViewModel>(view) {
            getString(R.string.open_rental_bike_info, it.bikeNumber, it.bikeTypeModel.name)
        }
        // Besides returning the text, this sets the top drawable on each bind, choosing the e-bike
        // or plain bike icon.
        R.layout.list_item_open_rental_bike_icon -> text<OpenRentalBikeIconViewModel>(view) {
            (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0,
                    if (it.isElectricBike) R.drawable.open_rental_ebike else R.drawable.open_rental_bike, 0, 0)
            // The start time uses the HH:mm formatter only, without a date.
            getString(R.string.open_rental_started_at, timeFormatter.format(it.startTime))
        }
        R.layout.list_item_open_rental_info -> text<OpenRentalInfoViewModel>(view) {
            // Shows the locked text when the rental is locked and the paused text otherwise.
            getString(if (it.isLocked) R.string.open_rental_info_locked else R.string.open_rental_info_paused)
        }
        R.layout.list_item_open_rental_actions -> OpenRentalActionsViewHolder(view, onRentalActionsListener)
        R.layout.list_item_open_rental_status -> text<OpenRentalStatusViewModel>(view) {
            // Shows the paused or running status from the isPaused flag.
            getString(if (it.isPaused) R.string.open_rental_status_paused else R.string.open_rental_status_running)
        }
        R.layout.list_item_open_rental_lock_code -> text<OpenRentalLockCodeViewModel>(view) {
            // A null unlock code fills the string with an empty text rather than "null".
            getString(R.string.open_rental_lock_code, it.unlockCode.orEmpty())
        }
        // Start station clicks are forwarded to onStartStationClickListener.
        R.layout.list_item_open_rental_start_station -> OpenRentalStartStationViewHolder(view, onStartStationClickListener)
        // Ad clicks are forwarded to onAdClickListener.
        R.layout.list_item_open_rental_ads -> OpenRentalAdsViewHolder(view, onAdClickListener)
        // The dividers and the details header show no model values.
        else -> object : AbstractViewHolder<Any>(view) {}
    }

    /** A row that only shows the text made from its model. */
    private fun <T> text(view: View, text: Context.(T) -> String) = object : AbstractViewHolder<T>(view) {
        // The element is assumed to be the model class named at the call site. Handing the holder
        // a different model fails with a ClassCastException inside the text lambda.
        override fun bind(element: T) {
            (view as TextView).text = view.context.text(element)
        }
    }

    /**
     * The currency is an ISO code, formatted in the default locale's currency style.
     */
    private fun price(amount: Double, currency: String) = userCurrencyHelper.format(amount, currency)

    /**
     * Fills the format with the place name, then the medium-style date, then the HH:mm time, all
     * from the same moment.
     */
    private fun Context.place(format: Int, place: PlaceModel, time: Date) =
            getString(format, place.name, dateFormatter.format(time), timeFormatter.format(time))
}
