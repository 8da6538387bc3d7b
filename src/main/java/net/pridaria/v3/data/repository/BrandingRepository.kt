package net.pridaria.v3.data.repository

import net.pridaria.v3.data.net.BackendApi
import net.pridaria.v3.domain.repository.IBrandingRepository

class BrandingRepository(private val api: BackendApi) : IBrandingRepository {
    override fun getBrandingForDomainRx(domain: String) = api.getBranding(domain)
}
