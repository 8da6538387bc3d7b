package net.pridaria.v3.domain.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import net.pridaria.NBOptional
import net.pridaria.model.id.RentalId
import net.pridaria.v3.domain.models.rental.RentalModel
import net.pridaria.v3.domain.models.rental.TripType
import net.pridaria.v3.domain.models.user.UserModel

/**
 * The signed-in user's data on the backend. A call the backend refuses fails with an ApiException
 * carrying the backend's code.
 */
interface IUserRepository {
    fun getRentalRx(rentalId: RentalId): Observable<RentalModel>

    fun getRental(rentalId: RentalId): Single<RentalModel>

    /**
     * The signed-in user, or an empty optional when nobody is signed in.
     */
    fun getUserRx(): Observable<NBOptional<UserModel>>

    fun rateRental(rentalId: RentalId, rating: Int): Completable

    fun setTripType(rentalId: RentalId, tripType: TripType): Completable

    fun startRentalBreak(rentalId: RentalId): Completable

    fun endRentalBreak(rentalId: RentalId): Completable

    fun resendVerificationMail(): Completable

    /**
     * Sends the required profile fields' values; the backend then drops the required-fields step.
     */
    fun submitRequiredFields(values: Map<String, String>): Completable
}
