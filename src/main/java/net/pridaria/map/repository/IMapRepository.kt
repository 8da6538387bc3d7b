/*
 * Looks up the map country, and with it the domain code, for a city id.
 */
package net.pridaria.map.repository

import io.reactivex.Single

import net.pridaria.map.entity.MapCountry

interface IMapRepository {
    fun getDomainByCityId(cityId: Int): Single<MapCountry>
}
