package net.pridaria.v3.data.net

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.reactivex.schedulers.Schedulers

import net.pridaria.v3.data.base.ApiException

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend API. The JSON maps straight onto the domain models; dates are ISO 8601 with a
 * zone. Calls run on the io scheduler; a refused call fails with ApiException(code, message) from
 * the backend's error body {"code":..,"message":..}.
 */
object ApiClient {
    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create()

    fun create(baseUrl: String): BackendApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(::failRefusedCall).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(BackendApi::class.java)

    private fun failRefusedCall(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val error = JsonParser.parseString(response.body()!!.string()).asJsonObject
        throw ApiException(error["code"].asInt, error["message"].asString)
    }
}
