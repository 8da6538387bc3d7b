/*
 * Declares the backend's REST calls as Retrofit methods. User calls carry the login key in a
 * header, rental calls address a rental by its numeric id, and branding, config and flexzones are
 * fetched by domain. Single and Completable calls run once, and each Observable emits its one
 * response and then completes.
 */
package net.pridaria.v3.data.net

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import net.pridaria.map.entity.MapCountry
import net.pridaria.v3.domain.models.branding.BrandingModel
import net.pridaria.v3.domain.models.config.RuntimeConfigModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.user.UserModel

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The header name shared by every call that identifies the user.
 */
private const val LOGIN_KEY = "X-Login-Key"

interface BackendApi {
    @GET("users/me")
    fun getUser(@Header(LOGIN_KEY) loginKey: String): Single<UserModel>

    @POST("users/me/verification-mail")
    fun resendVerificationMail(@Header(LOGIN_KEY) loginKey: String?): Completable

    @POST("users/me/required-fields")
    fun submitRequiredFields(@Header(LOGIN_KEY) loginKey: String?, @Body values: Map<String, String>): Completable

    @GET("rentals/{id}")
    fun getRental(@Path("id") rentalId: Long): Single<RentalModel>

    @PATCH("rentals/{id}")
    fun updateRental(@Path("id") rentalId: Long, @Body fields: Map<String, @JvmSuppressWildcards Any>): Completable

    @POST("rentals/{id}/break/start")
    fun startRentalBreak(@Path("id") rentalId: Long): Completable

    @POST("rentals/{id}/break/end")
    fun endRentalBreak(@Path("id") rentalId: Long): Completable

    @GET("brandings/{domain}")
    fun getBranding(@Path("domain") domain: String): Observable<BrandingModel>

    @GET("configs/{domain}")
    fun getConfig(@Path("domain") domain: String): Observable<RuntimeConfigModel>

    @GET("cities/{id}")
    fun getCountryByCityId(@Path("id") cityId: Int): Single<MapCountry>

    /** A GeoJSON FeatureCollection. */
    @GET("flexzones/{domain}")
    fun getFlexzones(@Path("domain") domain: String): Observable<ResponseBody>
}
