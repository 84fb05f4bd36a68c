package com.alrivio.common

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the JVM system property vow.server.url is set (e.g. http://127.0.0.1:8099/), every request
 * goes to that server instead: scheme, host and port are replaced, path and query stay. Unset, the
 * request is sent as built.
 */
object ServerUrlInterceptor : Interceptor {
    const val PROPERTY = "vow.server.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
