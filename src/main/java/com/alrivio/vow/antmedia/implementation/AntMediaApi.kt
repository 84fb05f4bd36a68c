package com.alrivio.vow.antmedia.implementation

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The conference server's REST API, relative to BroadcastStatsRequest.restUrl.
 */
interface AntMediaApi {
    @GET("rest/broadcasts/{streamId}/stats")
    fun getBroadcastStats(@Path("streamId") streamId: String): Single<BroadcastStatsResponse>
}
