/*
 * Row models for a closed rental's detail list, plus the holders for its map, rating and report
 * rows. Each model implements IRentalDetailVisitable. Each holder's bind copies state from its
 * model into its view. Clicks either start the map activity or pass a stored rental id or bike
 * number to a listener interface. The report holders keep the last bound value in a lateinit
 * field, so bind must run before a click reaches them. The business-trip model also implements
 * BusinessTripRow, so the business-trip holder from the open-rental rows can bind it.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.closerental

import android.view.View
import android.widget.RatingBar

import androidx.core.view.ViewCompat

import dev.supasintatiyanupanwong.libraries.android.kits.maps.internal.MapView

import java.util.Date

import net.pridaria.model.PlaceModel
import net.pridaria.model.id.RentalId
import net.pridaria.v3.R
import net.pridaria.v3.domain.models.branding.BrandingModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.map.base.LiteMapMarkerFactory
import net.pridaria.v3.presentation.ui.rental.detail.view.RentMapActivity
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailVisitable
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental.BusinessTripRow

import org.json.JSONObject

// The closed rental's row models in list order (text rows are shown by RentalDetailTypeFactory), then its holders.

data class CloseRentalMapViewModel(val brandingModel: BrandingModel, val rentalModel: RentalModel, val flexzone: JSONObject?) : IRentalDetailVisitable

/**
 * Carries the service fee flag, fee and currency together with isInvalid, the flag the rate and
 * business-trip rows also use to lock their controls.
 */
data class CloseRentalInvalidViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val hasServiceFee: Boolean,
        val priceService: Double, val currency: String, val isInvalid: Boolean) : IRentalDetailVisitable

data class CloseRentalBikeInfoViewModel(val bikeNumber: String, val brandingModel: BrandingModel) : IRentalDetailVisitable

/**
 * Data class equality compares every field, so number tells dividers apart: two dividers with the
 * same branding and numbers 1 and 2 are not equal.
 */
data class CloseRentalDividerViewModel(val brandingModel: BrandingModel, val number: Long) : IRentalDetailVisitable

data class CloseRentalStartPlaceViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val place: PlaceModel, val time: Date) : IRentalDetailVisitable

data class CloseRentalEndPlaceViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val place: PlaceModel, val time: Date) : IRentalDetailVisitable

data class CloseRentalDurationViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val startTime: Date, val endTime: Date) : IRentalDetailVisitable

/**
 * Holds the fee, rental price and total as separate Doubles with one currency string;
 * commentForCustomer may be null, and hasCustomerComment travels alongside it.
 */
data class CloseRentalCostViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val priceService: Double,
        val rentalPrice: Double, val totalPrice: Double, val currency: String, val hasCustomerComment: Boolean,
        val commentForCustomer: String?, val isInvalid: Boolean, val hasServiceFee: Boolean) : IRentalDetailVisitable

/**
 * The overridden fields satisfy BusinessTripRow, which lets OpenRentalBusinessTripViewHolder bind
 * this closed-list row as well.
 */
data class CloseRentalBusinessTripViewModel(val brandingModel: BrandingModel, override val tripType: TripType, override val isInvalid: Boolean,
        override val businessTripId: Int) : IRentalDetailVisitable, BusinessTripRow

/**
 * Like the other divider, number keeps otherwise equal rate dividers distinct under data class
 * equality.
 */
data class CloseRentalRateDividerViewModel(val brandingModel: BrandingModel, val number: Long) : IRentalDetailVisitable

data class CloseRentalRateViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val rating: Int, val isInvalid: Boolean) : IRentalDetailVisitable

data class CloseRentalReportRentalViewModel(val brandingModel: BrandingModel, val rentalId: RentalId) : IRentalDetailVisitable

data class CloseRentalReportBikeViewModel(val brandingModel: BrandingModel, val bikeNumber: String) : IRentalDetailVisitable

/**
 * Receives only the rental id from CloseRentalReportRentalViewHolder.
 */
interface OnReportProblemClickListener {
    fun onReportProblemClicked(rentalId: RentalId)
}

/**
 * Receives only the bike number from CloseRentalReportBikeViewHolder.
 */
interface OnReportProblemBikeClickListener {
    fun onReportProblemBikeClicked(bikeNumber: String)
}

/** A tap opens the rental's full map. */
class CloseRentalMapViewHolder(itemView: View, private val liteMapMarkerFactory: LiteMapMarkerFactory)
    : AbstractViewHolder<CloseRentalMapViewModel>(itemView) {

    override fun bind(element: CloseRentalMapViewModel) {
        // The holder's root view must itself be a MapView; any other root fails this cast at bind
        // time.
        liteMapMarkerFactory.showRental(itemView as MapView, element.rentalModel, element.flexzone)
        itemView.setOnClickListener {
            // Only the rental id is handed to the map activity, not the model or flexzone drawn
            // here.
            it.context.startActivity(RentMapActivity.createStartIntent(it.context, element.rentalModel.rentalId))
        }
    }
}

/** An invalid rental can't be rated. */
class CloseRentalRateViewHolder(itemView: View, private val ratingBarChangeListener: RatingBar.OnRatingBarChangeListener)
    : AbstractViewHolder<CloseRentalRateViewModel>(itemView) {

    /**
     * Looked up once per holder; requireViewById throws at construction if the layout lacks this
     * id.
     */
    private val ratingBar: RatingBar = ViewCompat.requireViewById(itemView, R.id.close_rental_rating_bar)

    override fun bind(element: CloseRentalRateViewModel) {
        // Detached while the stored rating is set, so only the user's ratings reach the listener.
        ratingBar.onRatingBarChangeListener = null
        ratingBar.rating = element.rating.toFloat()
        // For an invalid rental, setIsIndicator(true) makes the bar display-only, so the user
        // can't change the shown rating.
        ratingBar.setIsIndicator(element.isInvalid)
        ratingBar.onRatingBarChangeListener = ratingBarChangeListener
    }
}

// The two report rows' clicks are bound by their _ViewBinding.

class CloseRentalReportRentalViewHolder(itemView: View, private val listener: OnReportProblemClickListener)
    : AbstractViewHolder<CloseRentalReportRentalViewModel>(itemView) {

    /**
     * Set in bind; a click before any bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var rentalId: RentalId

    override fun bind(element: CloseRentalReportRentalViewModel) {
        rentalId = element.rentalId
    }

    /**
     * Reports the id from the most recent bind, so a recycled holder reports the rental it
     * currently shows.
     */
    fun onReportRentalClicked() = listener.onReportProblemClicked(rentalId)
}

class CloseRentalReportBikeViewHolder(itemView: View, private val listener: OnReportProblemBikeClickListener)
    : AbstractViewHolder<CloseRentalReportBikeViewModel>(itemView) {

    /**
     * Set in bind; a click before any bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var bikeNumber: String

    override fun bind(element: CloseRentalReportBikeViewModel) {
        bikeNumber = element.bikeNumber
    }

    /**
     * Passes the bike number from the most recent bind to the listener.
     */
    fun onReportBikeClicked() = listener.onReportProblemBikeClicked(bikeNumber)
}
