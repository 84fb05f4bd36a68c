/*
 * Sends a GET of one stream's statistics to the conference server and returns it as an RxJava
 * Single whose body the shared jsonSerializer parses. AntMediaHandler polls it every few seconds
 * with the same request.
 */
package com.alrivio.vow.antmedia.implementation

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.alrivio.common.ServerUrlInterceptor
import com.alrivio.common.jsonSerializer
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Client of the conference server's statistics. The api is built on the first request and kept
 * for the rest, so one service polls one server.
 */
class AntMediaApiService {
    private var api: AntMediaApi? = null

    fun getListenerCount(request: BroadcastStatsRequest): Single<BroadcastStatsResponse> {
        // Only the first request's restUrl is used. A later request for another server still goes
        // to the server of the first one.
        val api = api ?: create(request.restUrl).also { api = it }
        return api.getBroadcastStats(request.streamId)
    }

    private fun create(url: String): AntMediaApi {
        // ServerUrlInterceptor can redirect every call to the host in vow.server.url while keeping
        // the path. Each timeout is 30 seconds.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(ServerUrlInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(jsonSerializer.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
            .create(AntMediaApi::class.java)
    }
}
