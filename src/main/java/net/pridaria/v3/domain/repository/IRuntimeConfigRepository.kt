package net.pridaria.v3.domain.repository

import io.reactivex.Observable

import net.pridaria.v3.domain.models.config.RuntimeConfigModel

interface IRuntimeConfigRepository {
    fun getConfigByDomainRx(domain: String): Observable<RuntimeConfigModel>

    /**
     * Reads the business-trip section of the domain's runtime config.
     */
    fun isBusinessTripFeatureEnabledForDomain(domain: String): Observable<Boolean>
}
