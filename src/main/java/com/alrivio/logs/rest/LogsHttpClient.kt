/*
 * Builds the Retrofit implementation of LogsApi on an OkHttp client that adds JSON and HTTP Basic
 * authentication headers to every request. Bodies are serialized with the shared jsonSerializer as
 * application/json against a fixed base URL. Each create() call builds a new OkHttpClient and
 * Retrofit, so the singleton scope in LogsModule keeps this to one per component.
 */
package com.alrivio.logs.rest

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.alrivio.common.ServerUrlInterceptor
import com.alrivio.common.jsonSerializer
import java.util.Base64
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.create

class LogsHttpClient @Inject constructor() {
    private val username = "LOGS_USERNAME"
    private val password = "LOGS_PASSWORD"
    private val url = "https://logs.example/"

    fun create(): LogsApi {
        val httpBuilder = OkHttpClient.Builder()

        // Application interceptors run in the order added, so ServerUrlInterceptor receives the
        // request after these headers are attached.
        httpBuilder.addInterceptor(createHeaderInterceptor())
        httpBuilder.addInterceptor(ServerUrlInterceptor)

        val mediaType = "application/json".toMediaType()

        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                jsonSerializer.asConverterFactory(mediaType)
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpBuilder.build())
            .build()
            .create()
    }

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor {
            // The Basic credential is rebuilt from username:password on every request.
            val authString = "$username:$password".toByteArray()
            val authStringEnc =
                Base64.getEncoder().encodeToString(authString).replace("\n", "")
            // addHeader appends rather than replaces, so a request already carrying either header
            // would send it twice.
            val request: Request = it.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Basic $authStringEnc").build()

            it.proceed(request)
        }
    }
}
