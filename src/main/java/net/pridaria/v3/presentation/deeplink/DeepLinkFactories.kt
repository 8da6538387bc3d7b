/*
 * Maps the app's deep links to activity back stacks. AppDeepLink registers each path under the
 * custom scheme and both hosts, and DeepLinkUri registers the further links named by the QR
 * constants. Every factory returns a TaskStackBuilder with the map at the bottom, so back from the
 * opened screen ends on the map. Account screens go through getAccountBackStack, which shows the
 * login screen instead when no login key is stored. Station, partner, tariff, report, register and
 * recover links open without that check.
 */
package net.pridaria.v3.presentation.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder

import com.airbnb.deeplinkdispatch.DeepLink as DeepLinkUri
import com.airbnb.deeplinkdispatch.DeepLinkSpec

import net.pridaria.model.id.RentalId
import net.pridaria.v3.DEEPLINK_CUSTOM_SCHEMA
import net.pridaria.v3.DeepLink
import net.pridaria.v3.PridaRiaApplication
import net.pridaria.v3.presentation.ui.login.view.LoginActivity
import net.pridaria.v3.presentation.ui.main.view.MapActivity
import net.pridaria.v3.presentation.ui.onboarding.view.RecoverPinActivity
import net.pridaria.v3.presentation.ui.onboarding.view.RegisterActivity
import net.pridaria.v3.presentation.ui.partner.view.PartnerDetailActivity
import net.pridaria.v3.presentation.ui.payment.view.PaymentActivity
import net.pridaria.v3.presentation.ui.rental.detail.view.RentalDetailActivity
import net.pridaria.v3.presentation.ui.rental.list.view.RentalListActivity
import net.pridaria.v3.presentation.ui.rentbike.view.RentBikeActivity
import net.pridaria.v3.presentation.ui.report.view.ReportProblemActivity
import net.pridaria.v3.presentation.ui.settings.view.SettingsActivity
import net.pridaria.v3.presentation.ui.station.view.StationDetailActivity
import net.pridaria.v3.presentation.ui.tariff.view.TariffDetailActivity
import net.pridaria.v3.presentation.ui.wallet.view.WalletAddActivity
import net.pridaria.v3.presentation.ui.wallet.view.WalletOverviewActivity

/** A path under each of the app's prefixes; AppDeepLinkModuleLoader lists the resulting links. */
@DeepLinkSpec(prefix = [DEEPLINK_CUSTOM_SCHEMA, DeepLink.HOST, DeepLink.HOST_S])
annotation class AppDeepLink(vararg val value: String)

/**
 * Java-callable helpers, also used by the private back-stack builders below.
 */
object DeepLinkHelper {
    /**
     * Casts the application context, so it needs a Context belonging to PridaRiaApplication or it
     * throws ClassCastException.
     */
    @JvmStatic
    fun isLoggedIn(context: Context) = (context.applicationContext as PridaRiaApplication).isUserLogin()

    /**
     * Serves both the signed-out account links and the /login link itself.
     */
    @JvmStatic
    fun getLoginBackStack(context: Context) = getMapBackStack(context, LoginActivity.createStartIntent(context))
}

/** The map, then the screens in order, so back from the last one ends on the map. */
private fun getMapBackStack(context: Context, vararg screens: Intent): TaskStackBuilder =
        TaskStackBuilder.create(context).addNextIntent(MapActivity.createStartIntent(context)).apply { screens.forEach { addNextIntent(it) } }

/** Links bound to an account open the login screen over the map when nobody is signed in. */
private fun getAccountBackStack(context: Context, vararg screens: Intent) =
        if (DeepLinkHelper.isLoggedIn(context)) getMapBackStack(context, *screens) else DeepLinkHelper.getLoginBackStack(context)

/**
 * Renting and the rental screens need a login; the station screen does not.
 */
object DeepLinkRentalFactory {
    // bundle.getString returns null when the bike number is missing, and that null reaches the
    // start intent unchanged.
    @JvmStatic
    @AppDeepLink(DeepLink.RENT_BIKE, DeepLink.RENT_BIKE_SLASH)
    @DeepLinkUri(DeepLink.QR_RENT_BIKE, DeepLink.QR_RENT_BIKE_S, DeepLink.QR_RENT_BIKE_NEW, DeepLink.QR_RENT_BIKE_NEW_S)
    fun intentForRentBike(context: Context, bundle: Bundle) =
            getAccountBackStack(context, RentBikeActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_BIKE_NO)))

    // The rental id must be present and numeric: "42" gives RentalId(42), a missing id throws
    // NullPointerException and "12a" throws NumberFormatException.
    @JvmStatic
    @AppDeepLink(DeepLink.RENTAL_DETAIL, DeepLink.RENTAL_DETAIL_SLASH)
    fun intentForRentalDetail(context: Context, bundle: Bundle) = getAccountBackStack(context,
            RentalDetailActivity.createStartIntent(context, RentalId(bundle.getString(DeepLink.ARG_RENTAL_ID)!!.toLong())))

    /** "/station" takes "number" or "id" as query parameter, the QR codes as placeholder. */
    @JvmStatic
    @AppDeepLink(DeepLink.STATION_DETAIL)
    @DeepLinkUri(DeepLink.QR_STATION_DETAIL_ID, DeepLink.QR_STATION_DETAIL_S_ID, DeepLink.QR_STATION_DETAIL_NUMBER, DeepLink.QR_STATION_DETAIL_S_NUMBER)
    fun intentForStationDetail(context: Context, bundle: Bundle) = getMapBackStack(context, StationDetailActivity.createStartIntent(
            context, bundle.getString(DeepLink.QUERY_PARAMETER_STATION_NUMBER), bundle.getString(DeepLink.QUERY_PARAMETER_STATION_ID)))

    // Takes no Bundle because the path has no placeholder; it shows the rental list over the map,
    // or login when signed out.
    @JvmStatic
    @AppDeepLink("/rentals")
    fun intentForRenalList(context: Context) = getAccountBackStack(context, RentalListActivity.createStartIntent(context))
}

/**
 * Needs no login; the partner id may be null when the link lacks it.
 */
object DeepLinkPartnerDetailFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.PARTNER_DETAIL, DeepLink.PARTNER_DETAIL_SLASH)
    fun intentForPartnerDetail(context: Context, bundle: Bundle) =
            getMapBackStack(context, PartnerDetailActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_PARTNER_ID)))
}

/**
 * Needs no login; the tariff id may be null when the link lacks it.
 */
object DeepLinkTariffDetailFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.TARIFF_DETAIL, DeepLink.TARIFF_DETAIL_SLASH)
    fun intentForTariffDetail(context: Context, bundle: Bundle) =
            getMapBackStack(context, TariffDetailActivity.createStartIntent(context, bundle.getString(DeepLink.ARG_TARIFF_ID)))
}

/**
 * Both feedback paths lead to one screen; this one simply delegates to the main report link.
 */
object DeepLinkReportProblemFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.FEEDBACK_MESSAGE)
    fun intentForGeneralFeedback(context: Context) = intentForReportProblemMain(context)

    /**
     * Opens the report screen with both optional arguments null, so nothing is preset.
     */
    @JvmStatic
    @AppDeepLink(DeepLink.FEEDBACK)
    fun intentForReportProblemMain(context: Context) =
            getMapBackStack(context, ReportProblemActivity.createStartIntent(context, null, null))
}

/**
 * Payment needs a login, so a signed-out user lands on login instead.
 */
object DeepLinkPaymentFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.PAYMENT, DeepLink.PAYMENT_SLASH)
    fun intentForPayments(context: Context) = getAccountBackStack(context, PaymentActivity.createStartIntent(context))
}

/**
 * Settings need a login, so a signed-out user lands on login instead.
 */
object DeepLinkSettingsFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.SETTINGS, DeepLink.SETTINGS_SLASH)
    fun intentForSettings(context: Context) = getAccountBackStack(context, SettingsActivity.createStartIntent(context))
}

/**
 * Builds map, wallet overview, then add screen, so back from adding passes through the overview
 * before the map.
 */
object DeepLinkWalletFactory {
    @JvmStatic
    @AppDeepLink(DeepLink.WALLET_ADD)
    fun intentForWalletAdd(context: Context) = getAccountBackStack(context,
            WalletOverviewActivity.createStartIntent(context), WalletAddActivity.createStartIntent(context))

    /**
     * Opens the wallet overview alone over the map, or login when signed out.
     */
    @JvmStatic
    @AppDeepLink(DeepLink.WALLET)
    fun intentForWalletOverview(context: Context) = getAccountBackStack(context, WalletOverviewActivity.createStartIntent(context))
}

/**
 * Onboarding links never check the session: /login shows login over the map even when someone is
 * signed in.
 */
object DeepLinkOnBoardingFactory {
    @JvmStatic
    @AppDeepLink("/login")
    fun intentForLogin(context: Context) = DeepLinkHelper.getLoginBackStack(context)

    @JvmStatic
    @AppDeepLink("/register")
    fun intentForRegister(context: Context) = getMapBackStack(context, RegisterActivity.createStartIntent(context))

    @JvmStatic
    @AppDeepLink("/recover")
    fun intentForRecoverPin(context: Context) = getMapBackStack(context, RecoverPinActivity.createStartIntent(context))
}
