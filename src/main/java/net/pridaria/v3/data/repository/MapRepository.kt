package net.pridaria.v3.data.repository

import net.pridaria.map.repository.IMapRepository
import net.pridaria.v3.data.net.BackendApi

class MapRepository(private val api: BackendApi) : IMapRepository {
    override fun getDomainByCityId(cityId: Int) = api.getCountryByCityId(cityId)
}
