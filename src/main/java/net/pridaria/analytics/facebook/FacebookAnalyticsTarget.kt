/*
 * Forwards a narrow slice of app analytics to the Facebook SDK as an injected singleton
 * IAnalyticsDataStore. Consent changes reach one private helper that switches the SDK's collection
 * settings together. First rentals are the only event it sends. Every other interface callback
 * returns Unit and drops its arguments. Callers tell this target apart from others by KEY,
 * returned from getKEY.
 */
package net.pridaria.analytics.facebook

import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

import javax.inject.Inject
import javax.inject.Singleton

import net.pridaria.analytics.IAnalyticsDataStore
import net.pridaria.backend.types.RentChannelType
import net.pridaria.model.PlaceModel
import net.pridaria.model.id.NewsId
import net.pridaria.v3.domain.models.adcampaign.AdCampaignModel
import net.pridaria.v3.domain.models.bikestate.BikeStateModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.user.ExtendedUserInfoModel
import net.pridaria.v3.domain.models.user.UserModel

@Singleton
class FacebookAnalyticsTarget @Inject constructor(
        private val context: Context,
) : IAnalyticsDataStore {

    override fun getKEY() = KEY

    override fun enableDataCollection() {
        setDataCollectionStatusInternally(true)
    }

    override fun disableDataCollection() {
        setDataCollectionStatusInternally(false)
    }

    /**
     * Sets advertiser-ID collection, automatic event logging and auto-initialisation from the same
     * flag so the three never disagree. fullyInitialize runs only on the enabling path, so
     * disabling only clears the flags and makes no initialisation call.
     */
    private fun setDataCollectionStatusInternally(isFacebookSdkEnabled: Boolean) {
        FacebookSdk.setAdvertiserIDCollectionEnabled(isFacebookSdkEnabled)
        FacebookSdk.setAutoLogAppEventsEnabled(isFacebookSdkEnabled)
        FacebookSdk.setAutoInitEnabled(isFacebookSdkEnabled)
        if (isFacebookSdkEnabled) {
            FacebookSdk.fullyInitialize()
        }
    }

    /**
     * The callbacks from here on are deliberate no-ops for this target, except logFirstRental.
     */
    override fun setUser(user: UserModel?, isBrazeEnabled: Boolean?) = Unit
    override fun logSignUp(isRegistrationSuccessful: Boolean) = Unit
    override fun logSignInAfterSignUp() = Unit
    override fun logSignUpStarted() = Unit
    override fun logSignUpBrandConfirmed(domain: String) = Unit
    override fun logExtendedUser(user: ExtendedUserInfoModel) = Unit

    override fun logRental(rentChannelType: RentChannelType, rental: RentalModel) = Unit
    override fun logRentalEnded(rental: RentalModel) = Unit
    override fun logRentalIntention(bikeState: BikeStateModel) = Unit

    /**
     * Builds a new AppEventsLogger on the injected context on each call and logs the event name
     * with no parameters. Both rentChannelType and rental are ignored.
     */
    override fun logFirstRental(rentChannelType: RentChannelType, rental: RentalModel) {
        AppEventsLogger.newLogger(context).logEvent("FIRST_RENTAL")
    }

    override fun logLoginAttempt(isLoginSuccessful: Boolean) = Unit
    override fun logPricingDialogViewed(domainList: List<String>) = Unit
    override fun logPushNotificationEnabled(isNotificationsEnabled: Boolean) = Unit
    override fun logPlaceView(place: PlaceModel) = Unit
    override fun logBluetoothSearchResult(domain: String, macAddress: String, wasSearchSuccessful: Boolean) = Unit
    override fun logNewsView(newsId: NewsId) = Unit
    override fun logNewsImpression(newsId: NewsId) = Unit
    override fun logAdCampaignImpression(adCampaign: AdCampaignModel) = Unit
    override fun logAdCampaignClicked(adCampaign: AdCampaignModel) = Unit
    override fun trackMainScreen() = Unit

    companion object {
        /**
         * Identifier returned by getKEY, used to tell this analytics target apart from others.
         */
        const val KEY = "FacebookAnalyticsTarget"
    }
}
