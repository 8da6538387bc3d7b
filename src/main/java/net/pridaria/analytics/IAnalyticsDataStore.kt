/*
 * Declares everything the app can report to one analytics service: sign-up and login steps,
 * rentals with the channel they started through, views of places, news and ad campaigns, the
 * pricing dialog, push settings, Bluetooth search results and the main screen.
 * enableDataCollection and disableDataCollection switch collection on and off. setUser accepts
 * null for both the user and the Braze flag. Each implementation chooses which of these calls it
 * forwards.
 */
package net.pridaria.analytics

import net.pridaria.backend.types.RentChannelType
import net.pridaria.model.PlaceModel
import net.pridaria.model.id.NewsId
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.domain.models.bikestate.BikeStateModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.user.ExtendedUserInfoModel
import net.pridaria.v3.domain.models.user.UserModel

/**
 * One analytics service the app reports its events to. Each target decides which events it sends.
 */
interface IAnalyticsDataStore {
    fun getKEY(): String

    fun enableDataCollection()
    fun disableDataCollection()

    fun setUser(user: UserModel?, isBrazeEnabled: Boolean?)
    fun logSignUp(isRegistrationSuccessful: Boolean)
    fun logSignInAfterSignUp()
    fun logSignUpStarted()
    fun logSignUpBrandConfirmed(domain: String)
    fun logExtendedUser(user: ExtendedUserInfoModel)

    fun logRental(rentChannelType: RentChannelType, rental: RentalModel)
    fun logRentalEnded(rental: RentalModel)
    fun logRentalIntention(bikeState: BikeStateModel)
    /**
     * Takes the same arguments as logRental, so a caller can report the same rental both ways.
     */
    fun logFirstRental(rentChannelType: RentChannelType, rental: RentalModel)

    fun logLoginAttempt(isLoginSuccessful: Boolean)
    fun logPricingDialogViewed(domainList: List<String>)
    fun logPushNotificationEnabled(isNotificationsEnabled: Boolean)
    fun logPlaceView(place: PlaceModel)
    fun logBluetoothSearchResult(domain: String, macAddress: String, wasSearchSuccessful: Boolean)
    fun logNewsView(newsId: NewsId)
    fun logNewsImpression(newsId: NewsId)
    fun logAdCampaignImpression(adCampaign: AdCampaignModel)
    fun logAdCampaignClicked(adCampaign: AdCampaignModel)
    fun trackMainScreen()
}
