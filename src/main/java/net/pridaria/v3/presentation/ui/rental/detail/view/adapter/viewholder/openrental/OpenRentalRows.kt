/*
 * Row models for an open rental's detail list, plus the holders for its pause button,
 * business-trip switch, start-station and ad rows. Each holder casts its root view to the widget
 * it drives and sets click or change listeners that close over the bound model. Listener
 * interfaces receive the model, station name or ad campaign and decide what follows.
 * BusinessTripRow is the shared shape that lets one switch holder serve both the open and the
 * closed business-trip models.
 */
package net.pridaria.v3.presentation.ui.rental.detail.view.adapter.viewholder.openrental

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import java.util.Date

import net.pridaria.model.id.RentalId
import net.pridaria.v3.R
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.domain.models.branding.BrandingModel
import net.pridaria.v3.domain.models.rental.BikeTypeModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.extensions.OnBusinessTripChangedListener
import net.pridaria.v3.presentation.ui.base.view.AbstractViewHolder
import net.pridaria.v3.presentation.ui.rental.detail.view.adapter.IRentalDetailVisitable

// The open rental's row models in list order (text rows are shown by RentalDetailTypeFactory), then its holders.

data class OpenRentalBikeInfoViewModel(val brandingModel: BrandingModel, val rentalId: RentalId,
        val bikeNumber: String, val bikeTypeModel: BikeTypeModel) : IRentalDetailVisitable

/**
 * Carries the bike type and an isElectricBike flag separately, together with the rental's start
 * time.
 */
data class OpenRentalBikeIconViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val domain: String,
        val bikeTypeModel: BikeTypeModel, val isElectricBike: Boolean, val startTime: Date) : IRentalDetailVisitable

data class OpenRentalInfoViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val isPaused: Boolean,
        val isLocked: Boolean) : IRentalDetailVisitable

data class OpenRentalActionsViewModel(val brandingModel: BrandingModel, val rentalModel: RentalModel) : IRentalDetailVisitable

/**
 * Data class equality includes number, so two headers differing only in number, say 1 and 2, are
 * not equal.
 */
data class OpenRentalHeaderDetailsViewModel(val brandingModel: BrandingModel, val number: Int) : IRentalDetailVisitable

data class OpenRentalStatusViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val isPaused: Boolean) : IRentalDetailVisitable

/**
 * Data class equality includes number, so two dividers that differ only in number stay distinct.
 */
data class OpenRentalDividerViewModel(val brandingModel: BrandingModel, val number: Int) : IRentalDetailVisitable

/**
 * unlockCode is nullable, so a row can exist for a rental that has no code.
 */
data class OpenRentalLockCodeViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val unlockCode: String?) : IRentalDetailVisitable

data class OpenRentalStartStationViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val stationName: String) : IRentalDetailVisitable

data class OpenRentalBusinessTripViewModel(val brandingModel: BrandingModel, override val tripType: TripType,
        override val isInvalid: Boolean, override val businessTripId: Int) : IRentalDetailVisitable, BusinessTripRow

data class OpenRentalAdsViewModel(val brandingModel: BrandingModel, val rentalId: RentalId, val adCampaign: AdCampaignModel) : IRentalDetailVisitable

/** The business-trip row of either list. */
interface BusinessTripRow {
    /**
     * Only TripType.BUSINESS checks the switch in OpenRentalBusinessTripViewHolder.
     */
    val tripType: TripType
    /**
     * True disables the switch.
     */
    val isInvalid: Boolean
    /**
     * Part of the row's data; the switch holder passes only the checked state to its listener.
     */
    val businessTripId: Int
}

/** Starts and ends a break (pause) of an open rental. */
interface OnRentalActionsListener {
    fun onStartRentalBreak(rental: RentalModel)

    fun onEndRentalBreak(rental: RentalModel)
}

/**
 * The root view must be a Button; one button either starts or ends a break, depending on the bound
 * rental.
 */
class OpenRentalActionsViewHolder(itemView: View, private val listener: OnRentalActionsListener)
    : AbstractViewHolder<OpenRentalActionsViewModel>(itemView) {

    override fun bind(element: OpenRentalActionsViewModel) {
        val rental = element.rentalModel
        (itemView as Button).setText(if (rental.isPaused) R.string.open_rental_resume else R.string.open_rental_pause)
        // The label and the click branch both read the same captured isPaused, so a paused rental
        // shows resume and calls onEndRentalBreak.
        itemView.setOnClickListener {
            if (rental.isPaused) listener.onEndRentalBreak(rental) else listener.onStartRentalBreak(rental)
        }
    }
}

/** Also the closed list's row; an invalid rental can't be changed. */
class OpenRentalBusinessTripViewHolder(itemView: View, private val listener: OnBusinessTripChangedListener)
    : AbstractViewHolder<BusinessTripRow>(itemView) {

    /**
     * Binds any BusinessTripRow, so the open and closed models share this holder.
     */
    override fun bind(element: BusinessTripRow) {
        // The root view must be a CompoundButton, such as a switch, or this cast fails.
        val tripSwitch = itemView as CompoundButton
        // Detached while the stored state is set, so only the user's toggles reach the listener.
        tripSwitch.setOnCheckedChangeListener(null)
        // Any trip type other than BUSINESS, for example PRIVATE, leaves the switch unchecked.
        tripSwitch.isChecked = element.tripType == TripType.BUSINESS
        // An invalid rental gets a disabled switch, so its trip type can't be toggled.
        tripSwitch.isEnabled = !element.isInvalid
        // The listener gets only the new checked state; which rental it applies to is left to the
        // listener.
        tripSwitch.setOnCheckedChangeListener { _, isChecked -> listener.onBusinessTripChanged(isChecked) }
    }
}

/**
 * The root view must be a TextView; it shows the station name through a formatted string and
 * reports taps.
 */
class OpenRentalStartStationViewHolder(itemView: View, private val listener: OnStartStationClickListener)
    : AbstractViewHolder<OpenRentalStartStationViewModel>(itemView) {

    interface OnStartStationClickListener {
        fun onStartStationClicked(stationName: String)
    }

    override fun bind(element: OpenRentalStartStationViewModel) {
        (itemView as TextView).text = itemView.context.getString(R.string.open_rental_start_station, element.stationName)
        // Reports the station name captured from this bind.
        itemView.setOnClickListener { listener.onStartStationClicked(element.stationName) }
    }
}

/**
 * Renders nothing from the model; it only routes a tap on the whole row to the listener.
 */
class OpenRentalAdsViewHolder(itemView: View, private val listener: OnAdClickListener)
    : AbstractViewHolder<OpenRentalAdsViewModel>(itemView) {

    interface OnAdClickListener {
        fun onAdClicked(adCampaign: AdCampaignModel)
    }

    override fun bind(element: OpenRentalAdsViewModel) {
        // Hands over the whole ad campaign model from this bind.
        itemView.setOnClickListener { listener.onAdClicked(element.adCampaign) }
    }
}
