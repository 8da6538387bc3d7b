package net.pridaria.flexzone

import io.reactivex.Observable

import org.json.JSONObject

interface IFlexzoneRepository {
    /**
     * The flexzones of a domain as the backend's GeoJSON object.
     */
    fun getFlexzonesByDomain(domain: String): Observable<JSONObject>
}
