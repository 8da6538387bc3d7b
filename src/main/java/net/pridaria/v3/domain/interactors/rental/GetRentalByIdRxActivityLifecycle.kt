/*
 * Builds a stream of everything a rental screen needs: the rental with the branding of its domain,
 * the flexzones of its city's domain, the runtime config of its domain, the current user, and
 * whether the business trip feature is on for that user's domain. setRentalId must be called
 * before the observable is built. Each part is a separate repository stream, and combineLatest
 * merges the newest value of each into one RentalData.
 */
package net.pridaria.v3.domain.interactors.rental

import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.functions.Function5

import javax.inject.Inject

import net.pridaria.NBOptional
import net.pridaria.flexzone.IFlexzoneRepository
import net.pridaria.map.entity.MapCountry
import net.pridaria.map.repository.IMapRepository
import net.pridaria.model.id.RentalId
import net.pridaria.v3.domain.executor.PostExecutionThread
import net.pridaria.v3.domain.executor.ThreadExecutor
import net.pridaria.v3.domain.interactors.ActivityLifecycleUseCase
import net.pridaria.v3.domain.models.config.RuntimeConfigModel
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.RentalWithBrandingModel
import net.pridaria.v3.domain.models.user.UserModel
import net.pridaria.v3.domain.repository.IBrandingRepository
import net.pridaria.v3.domain.repository.IRuntimeConfigRepository
import net.pridaria.v3.domain.repository.IUserRepository

import org.json.JSONObject

/**
 * configRepository and runtimeConfigRepository share a type. Only configRepository answers the
 * business trip flag, and only runtimeConfigRepository supplies the domain config.
 */
class GetRentalByIdRxActivityLifecycle @Inject constructor(private val userRepository: IUserRepository,
                                                           private val brandingRepository: IBrandingRepository,
                                                           private val mapRepository: IMapRepository,
                                                           private val flexzoneRepository: IFlexzoneRepository,
                                                           private val configRepository: IRuntimeConfigRepository,
                                                           private val runtimeConfigRepository: IRuntimeConfigRepository,
                                                           threadExecutor: ThreadExecutor,
                                                           postExecutionThread: PostExecutionThread,
                                                           activityEventObservable: Observable<ActivityEvent>)
    : ActivityLifecycleUseCase<GetRentalByIdRxActivityLifecycle.RentalData>(threadExecutor, postExecutionThread, activityEventObservable) {

    /**
     * Stays null until setRentalId runs. Every stream below reads it through checkNotNull, which
     * throws IllegalStateException while it is unset.
     */
    private var rentalId: RentalId? = null

    /**
     * Returns this, so the id can be set in the same expression that runs the use case.
     */
    fun setRentalId(rentalId: RentalId): GetRentalByIdRxActivityLifecycle {
        this.rentalId = rentalId
        return this
    }

    override fun buildUseCaseObservable(): Observable<RentalData> {
        // switchMap drops the branding lookup of an earlier rental emission, so the branding
        // paired with a rental always belongs to that rental's domain.
        val rentalWithBrandingRx = userRepository.getRentalRx(checkNotNull(rentalId) { "rentalId not set" })
                .switchMap { rentalModel: RentalModel ->
                    brandingRepository.getBrandingForDomainRx(rentalModel.domain)
                            .map { RentalWithBrandingModel(rentalModel, it) }
                }

        // Config has no error fallback, unlike the flexzone stream below, so a failed config
        // lookup ends the combined stream with that error.
        val config = userRepository.getRental(checkNotNull(rentalId) { "rentalId not set" })
                .toObservable()
                .flatMap { rentalModel: RentalModel ->
                    runtimeConfigRepository.getConfigByDomainRx(rentalModel.domain)
                }

        // Flexzones of the rental's city domain; an empty object if they can't be loaded
        val flexzoneRx = userRepository.getRentalRx(checkNotNull(rentalId) { "rentalId not set" })
                .flatMap { rentalModel: RentalModel ->
                    mapRepository.getDomainByCityId(rentalModel.cityId)
                            .toObservable()
                }
                .flatMap { domain: MapCountry ->
                    flexzoneRepository.getFlexzonesByDomain(domain.domainCode)
                }
                .onErrorReturnItem(JSONObject())

        // switchMap drops the previous user's config stream when the user changes, so only the
        // current user's flag reaches the result.
        val isBusinessTripActiveRx = userRepository.getUserRx()
                .switchMap {
                    // A logged-out user, an empty optional, counts as the feature being off, so
                    // this stream still emits and does not hold back the combination.
                    if (it.isPresent) {
                        configRepository.isBusinessTripFeatureEnabledForDomain(it.get().domain)
                    } else {
                        Observable.just(false)
                    }
                }

        // combineLatest emits nothing until all five streams have emitted once, then emits again
        // whenever any one of them changes. For example, if the flexzone load fails, its empty
        // JSONObject still lets the first RentalData through.
        return Observable.combineLatest(userRepository.getUserRx(), rentalWithBrandingRx, flexzoneRx, isBusinessTripActiveRx, config,
                Function5<NBOptional<UserModel>, RentalWithBrandingModel, JSONObject, Boolean, RuntimeConfigModel, RentalData> { user, rental, flexzone, businessTripEnabled, runtimeConfig ->
                    RentalData(user, rental, flexzone, businessTripEnabled, runtimeConfig)
                })
    }

    /**
     * Holds one snapshot of the five combined values. flexzone is an empty JSONObject when the
     * flexzones couldn't be loaded.
     */
    data class RentalData(val userOptional: NBOptional<UserModel>, val rentalWithBrandingModel: RentalWithBrandingModel, val flexzone: JSONObject, val isBusinessTripFeatureEnabled: Boolean, val config: RuntimeConfigModel)
}
