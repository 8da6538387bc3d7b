/*
 * Collects the URL patterns and argument names that incoming app links and QR-code links are
 * matched against. App-link hosts come from DEEPLINK_BASE_URL in both http and https forms. Path
 * templates name their placeholders through the ARG_ constants, so a pattern and the code reading
 * its value share one string. Most paths exist with and without a trailing slash so both spellings
 * match.
 */
package net.pridaria.v3

object DeepLink {
    const val HOST_S = "https://$DEEPLINK_BASE_URL"
    const val HOST = "http://$DEEPLINK_BASE_URL"

    const val ARG_STATION_NO = "number"
    const val ARG_NEWS_ID = "news_id"
    const val ARG_PARTNER_ID = "partner_id"
    const val ARG_RENTAL_ID = "rental_id"
    const val ARG_BIKE_NO = "bike_number"
    const val ARG_TARIFF_ID = "tariff_id"
    const val QUERY_PARAMETER_STATION_NUMBER = "number"
    const val QUERY_PARAMETER_STATION_ID = "id"
    const val VOUCHER_CODE_QUERY_PARAM = "code"

    const val FEEDBACK = "/feedback"
    const val FEEDBACK_MESSAGE = "$FEEDBACK/message"

    const val STATION_DETAIL = "/station"
    /**
     * String templating fills in the name while the braces stay literal, so this becomes
     * "/rental/{rental_id}", a placeholder pattern.
     */
    const val RENTAL_DETAIL = "/rental/{$ARG_RENTAL_ID}"
    const val RENTAL_DETAIL_SLASH = "/rental/{$ARG_RENTAL_ID}/"
    const val NEWS_DETAIL = "/news/{$ARG_NEWS_ID}"
    const val NEWS_DETAIL_SLASH = "/news/{$ARG_NEWS_ID}/"
    const val RENT_BIKE = "/bike/{$ARG_BIKE_NO}"
    const val RENT_BIKE_SLASH = "/bike/{$ARG_BIKE_NO}/"
    const val PARTNER_DETAIL = "/partner/{$ARG_PARTNER_ID}"
    const val PARTNER_DETAIL_SLASH = "/partner/{$ARG_PARTNER_ID}/"
    const val TARIFF_DETAIL = "/tariff/{$ARG_TARIFF_ID}"
    const val TARIFF_DETAIL_SLASH = "/tariff/{$ARG_TARIFF_ID}/"
    const val PAYMENT = "/payment"
    const val PAYMENT_SLASH = "/payment/"
    const val SETTINGS = "/settings"
    const val SETTINGS_SLASH = "/settings/"

    const val WALLET = "/wallet"
    const val WALLET_ADD = "/wallet/add"
    const val VOUCHER = "/voucher"
    const val VOUCHER_SLASH = "/voucher/"

    /**
     * QR links use their own host, with full URL templates rather than bare paths.
     */
    const val QR_HOST = "http://go.bikeshare.example"
    const val QR_HOST_S = "https://go.bikeshare.example"
    const val QR_STATION_DETAIL_S_ID = "$QR_HOST_S/p/{id}"
    const val QR_STATION_DETAIL_ID = "$QR_HOST/p/{id}"
    const val QR_STATION_DETAIL_S_NUMBER = "$QR_HOST_S/s/{number}"
    const val QR_STATION_DETAIL_NUMBER = "$QR_HOST/s/{number}"
    const val QR_RENT_BIKE = "$QR_HOST/b/{bike_number}"
    /**
     * The NEW forms put the bike number straight after the host, with no /b segment. The
     * placeholder name bike_number equals ARG_BIKE_NO.
     */
    const val QR_RENT_BIKE_NEW = "$QR_HOST/{bike_number}"
    const val QR_RENT_BIKE_NEW_S = "$QR_HOST_S/{bike_number}"
    const val QR_RENT_BIKE_S = "$QR_HOST_S/b/{bike_number}"
}
