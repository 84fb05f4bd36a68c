/*
 * Retrofit interface that posts a batch of log entries as a JSON array to the base URL's root
 * path.
 */
package com.alrivio.logs.rest

import com.alrivio.logs.rest.models.VoxLogData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogsApi {

    @POST("/")
    fun sendLog(@Body body: List<VoxLogData>): Call<Void>
}
