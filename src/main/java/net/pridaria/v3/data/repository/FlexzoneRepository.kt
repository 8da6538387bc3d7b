package net.pridaria.v3.data.repository

import io.reactivex.Observable

import net.pridaria.flexzone.IFlexzoneRepository
import net.pridaria.v3.data.net.BackendApi

import org.json.JSONObject

class FlexzoneRepository(private val api: BackendApi) : IFlexzoneRepository {
    override fun getFlexzonesByDomain(domain: String): Observable<JSONObject> =
            api.getFlexzones(domain).map { JSONObject(it.string()) }
}
