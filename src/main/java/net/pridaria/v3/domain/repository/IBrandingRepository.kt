/*
 * Fetches a domain's branding as a stream; the implementation passes straight through to the
 * backend.
 */
package net.pridaria.v3.domain.repository

import io.reactivex.Observable

import net.pridaria.v3.domain.models.branding.BrandingModel

interface IBrandingRepository {
    fun getBrandingForDomainRx(domain: String): Observable<BrandingModel>
}
