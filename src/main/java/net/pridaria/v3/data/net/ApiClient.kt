/*
 * Builds the Retrofit client for the backend. Gson reads timestamps of the form date, T, time and
 * zone offset. Every Rx call subscribes on the IO scheduler, and the interceptor turns any
 * unsuccessful response into an ApiException.
 */
package net.pridaria.v3.data.net

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.reactivex.schedulers.Schedulers

import net.pridaria.v3.data.base.ApiException

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    fun create(baseUrl: String): BackendApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(::failRefusedCall).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(BackendApi::class.java)

    /** A refused call fails with ApiException(code, message) from the backend's error body. */
    private fun failRefusedCall(chain: Interceptor.Chain) = chain.proceed(chain.request()).also {
        // The error body is read in full here and parsed as a JSON object holding an integer code
        // and a string message.
        if (!it.isSuccessful) {
            val error = JsonParser.parseString(it.body()!!.string()).asJsonObject
            throw ApiException(error["code"].asInt, error["message"].asString)
        }
    }
}
