/*
 * Implements the domain repositories on top of BackendApi. Branding, config, map and flexzone
 * calls pass straight through to the backend. UserRepository adds reloading: its Rx getters load
 * again whenever a change made through it completes. The changes subject is the state that links
 * those writes to the reads.
 */
package net.pridaria.v3.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import net.pridaria.NBOptional
import net.pridaria.flexzone.IFlexzoneRepository
import net.pridaria.map.repository.IMapRepository
import net.pridaria.model.id.RentalId
import net.pridaria.v3.data.net.BackendApi
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.domain.repository.IBrandingRepository
import net.pridaria.v3.domain.repository.IRuntimeConfigRepository
import net.pridaria.v3.domain.repository.IUserRepository

import org.json.JSONObject

/**
 * The Rx streams load once on subscription and again after each change made through this
 * repository; loginKey is read at each load.
 */
class UserRepository(private val api: BackendApi, private val loginKey: () -> String?) : IUserRepository {
    /**
     * Serialized, so completions arriving on different threads can emit into it at the same time.
     */
    private val changes = PublishSubject.create<Unit>().toSerialized()

    override fun getRentalRx(rentalId: RentalId) = reloading { getRental(rentalId) }

    override fun getRental(rentalId: RentalId) = api.getRental(rentalId.id)

    override fun getUserRx() = reloading {
        // Without a stored key no request is made and the stream emits an empty optional instead.
        loginKey()?.let { key -> api.getUser(key).map { NBOptional.of(it) } } ?: Single.just(NBOptional.empty())
    }

    override fun rateRental(rentalId: RentalId, rating: Int) = api.updateRental(rentalId.id, mapOf("rating" to rating)).changing()

    override fun setTripType(rentalId: RentalId, tripType: TripType) =
            api.updateRental(rentalId.id, mapOf("tripType" to tripType.name)).changing()

    override fun startRentalBreak(rentalId: RentalId) = api.startRentalBreak(rentalId.id).changing()

    override fun endRentalBreak(rentalId: RentalId) = api.endRentalBreak(rentalId.id).changing()

    /**
     * Not marked as a change, so open streams do not reload after the mail is sent.
     */
    override fun resendVerificationMail() = api.resendVerificationMail(loginKey())

    override fun submitRequiredFields(values: Map<String, String>) = api.submitRequiredFields(loginKey(), values).changing()

    /**
     * startWith runs the first load at subscription. switchMapSingle drops a load still running
     * when a newer change arrives, so only the latest result is emitted. An error from any load
     * ends the whole stream.
     */
    private fun <T> reloading(load: () -> Single<T>): Observable<T> = changes.startWith(Unit).switchMapSingle { load() }

    /**
     * Emits only after the call has completed, so a failed call triggers no reload.
     */
    private fun Completable.changing() = doOnComplete { changes.onNext(Unit) }
}

class BrandingRepository(private val api: BackendApi) : IBrandingRepository {
    override fun getBrandingForDomainRx(domain: String) = api.getBranding(domain)
}

class RuntimeConfigRepository(private val api: BackendApi) : IRuntimeConfigRepository {
    override fun getConfigByDomainRx(domain: String) = api.getConfig(domain)

    /**
     * Maps each emitted config to its business-trip flag, one Boolean per config.
     */
    override fun isBusinessTripFeatureEnabledForDomain(domain: String) = getConfigByDomainRx(domain).map { it.features.businessTrip.isEnabled }
}

class MapRepository(private val api: BackendApi) : IMapRepository {
    override fun getDomainByCityId(cityId: Int) = api.getCountryByCityId(cityId)
}

class FlexzoneRepository(private val api: BackendApi) : IFlexzoneRepository {
    /**
     * Reads the whole body as text and parses it; a body that is not a JSON object fails the
     * stream with a JSONException.
     */
    override fun getFlexzonesByDomain(domain: String) = api.getFlexzones(domain).map { JSONObject(it.string()) }
}
