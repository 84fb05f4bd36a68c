/*
 * Declares two GET endpoints that fetch audio for a pop map id, as a full or a light response.
 * Each relative URL already holds a fixed secret_token query, and Retrofit appends pop_map_id
 * after it.
 */
package com.alrivio.vow.rest

import com.alrivio.vow.rest.wavemodels.PopMapAudioLightResponse
import com.alrivio.vow.rest.wavemodels.PopMapAudioResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface WaveRestApi {

    @GET("audio_by_popmap?secret_token=YOUR_SECRET_TOKEN")
    fun fetchPopMapAudios(@Query("pop_map_id") popomapId: Int): Single<PopMapAudioResponse>

    @GET("light_audio_by_popmap?secret_token=YOUR_SECRET_TOKEN")
    fun fetchPopMapAudiosLight(@Query("pop_map_id") popomapId: Int): Single<PopMapAudioLightResponse>

}
