package net.pridaria.v3.data.repository

import io.reactivex.Observable

import net.pridaria.v3.data.net.BackendApi
import net.pridaria.v3.domain.models.config.RuntimeConfigModel
import net.pridaria.v3.domain.repository.IRuntimeConfigRepository

class RuntimeConfigRepository(private val api: BackendApi) : IRuntimeConfigRepository {
    override fun getConfigByDomainRx(domain: String): Observable<RuntimeConfigModel> = api.getConfig(domain)

    override fun isBusinessTripFeatureEnabledForDomain(domain: String): Observable<Boolean> =
            getConfigByDomainRx(domain).map { it.features.businessTrip.isEnabled }
}
