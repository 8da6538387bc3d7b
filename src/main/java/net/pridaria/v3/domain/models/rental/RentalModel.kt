/*
 * Holds one rental as the backend reports it: the bike, start and optional end place and time,
 * state flags, three prices, trip type, rating and an optional ad campaign. The helpers answer the
 * display questions from these fields alone.
 */
package net.pridaria.v3.domain.models.rental

import java.util.Date

import net.pridaria.model.PlaceModel
import net.pridaria.model.id.RentalId
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel

/**
 * A rental as the backend reports it. Prices are in the user's currency; rating 0 means not rated.
 */
data class RentalModel(
        val rentalId: RentalId,
        val domain: String,
        val cityId: Int,
        val bikeNumber: String,
        val bikeTypeModel: BikeTypeModel,
        val isElectricBike: Boolean,
        val isBikeWithElectricLock: Boolean,
        val unlockCode: String?,
        val startPlace: PlaceModel,
        val startTime: Date,
        val endPlace: PlaceModel?,
        val endTime: Date?,
        val isOpen: Boolean,
        val isPaused: Boolean,
        val isLocked: Boolean,
        val isInvalid: Boolean,
        val priceService: Double,
        val rentalPrice: Double,
        val totalPrice: Double,
        val commentForCustomer: String?,
        val tripType: TripType,
        val rating: Int,
        val adCampaign: AdCampaignModel?
) {
    /**
     * Only a positive fee counts: 0.0 and negative values give false, 1.5 gives true.
     */
    fun hasServiceFee() = priceService > 0

    /**
     * Null, empty and whitespace-only comments all count as no comment.
     */
    fun hasCustomerComment() = !commentForCustomer.isNullOrBlank()

    /**
     * Needs both a campaign and an image URL; a campaign without an image gives false.
     */
    fun hasAdImage() = adCampaign?.imageUrl != null
}
