/*
 * Builds the Retrofit RestApi for the base url. OkHttp adds a JSON Content-Type header and may
 * redirect calls to the server named in vow.server.url. Bodies go through the shared
 * jsonSerializer, and calls return RxJava 2 types. Each create call builds a new OkHttp client.
 */
package com.alrivio.vow.rest

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.alrivio.common.ServerUrlInterceptor
import com.alrivio.common.jsonSerializer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * The url is the base path of the connect API and must end with a slash, e.g. the one
 * CommonSettings.getWebUrl gives.
 */
class RestClient(private val url: String) {

    fun create(): RestApi {
        val builder = OkHttpClient.Builder()
        // The header interceptor runs before ServerUrlInterceptor, which changes only scheme, host
        // and port, so the header survives the redirect.
        builder.addInterceptor(createHeaderInterceptor())
        builder.addInterceptor(ServerUrlInterceptor)
        // A call may take up to 60 seconds to connect and up to 60 seconds between reads.
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        val contentType = "application/json".toMediaType()
        val httpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(jsonSerializer.asConverterFactory(contentType))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()

        return retrofit.create(RestApi::class.java)
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json").build()
            chain.proceed(request)
        }
    }
}
