/*
 * Declares the Retrofit endpoints of the main backend, all of them HTTP POST paths resolved
 * against whatever base URL the creating Retrofit instance uses. Each method returns an RxJava2
 * Single, so the Retrofit instance needs an RxJava2 call adapter, and the request is sent only
 * when the Single is subscribed. A non-2xx reply arrives as an error on the Single rather than as
 * a parsed body. Request objects annotated with @Body are serialized by the instance's converter.
 * The delete endpoints for sub-accounts and translators reuse the create response types.
 */
package com.alrivio.vow.rest

import com.alrivio.vow.rest.models.AuthResponse
import com.alrivio.vow.rest.models.CreateRoomRequest
import com.alrivio.vow.rest.models.CreateRoomResponse
import com.alrivio.vow.rest.models.CreateSubAccount
import com.alrivio.vow.rest.models.CreateSubAccountResponse
import com.alrivio.vow.rest.models.CreateTranslator
import com.alrivio.vow.rest.models.CreateTranslatorResponse
import com.alrivio.vow.rest.models.DeleteFilesRequest
import com.alrivio.vow.rest.models.DeleteFilesResponse
import com.alrivio.vow.rest.models.DeleteRoomRequest
import com.alrivio.vow.rest.models.DeleteRoomResponse
import com.alrivio.vow.rest.models.DeleteSubAccountRequest
import com.alrivio.vow.rest.models.DeleteTranslatorRequest
import com.alrivio.vow.rest.models.GetListenerRoomTranslationsRequest
import com.alrivio.vow.rest.models.GetListenerRoomTranslationsResponse
import com.alrivio.vow.rest.models.GetRoomsRequest
import com.alrivio.vow.rest.models.GetSubAccountsRequest
import com.alrivio.vow.rest.models.GetTranslatorsRequest
import com.alrivio.vow.rest.models.GetVoxBoxesResponse
import com.alrivio.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.vow.rest.models.ListenerRoomInfoResponse
import com.alrivio.vow.rest.models.LoginRequest
import com.alrivio.vow.rest.models.LogoutRequest
import com.alrivio.vow.rest.models.RoomResponse
import com.alrivio.vow.rest.models.SendSessionLogsRequest
import com.alrivio.vow.rest.models.SendSessionLogsResponse
import com.alrivio.vow.rest.models.SubAccountsResponse
import com.alrivio.vow.rest.models.TranslatorsResponse
import com.alrivio.vow.rest.models.UploadFileResponse
import com.alrivio.vow.rest.models.VersionResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface RestApi {
    /**
     * Sends an empty POST with no body parameter; the same holds for getVoxBoxes.
     */
    @POST("version")
    fun version(): Single<VersionResponse>

    /**
     * Login and logout both decode into AuthResponse, so callers tell the two results apart by
     * which call they made.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): Single<AuthResponse>

    @POST("logout")
    fun logout(@Body request: LogoutRequest): Single<AuthResponse>

    @POST("list_vox_boxes")
    fun getVoxBoxes(): Single<GetVoxBoxesResponse>

    @POST("list_rooms")
    fun getRooms(@Body request: GetRoomsRequest): Single<RoomResponse>

    @POST("create_room")
    fun createRoom(@Body request: CreateRoomRequest): Single<CreateRoomResponse>

    @POST("list_subaccounts")
    fun getSubAccountsList(@Body request: GetSubAccountsRequest): Single<SubAccountsResponse>

    @POST("create_subaccount")
    fun createSubAccount(@Body request: CreateSubAccount): Single<CreateSubAccountResponse>

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends as is without the converter, so the
     * caller sets the media type and content.
     */
    @POST("upload_file")
    fun uploadFile(@Body file: RequestBody): Single<UploadFileResponse>

    @POST("session_log")
    fun sendSessionLog(@Body request: SendSessionLogsRequest): Single<SendSessionLogsResponse>

    @POST("listener_room_info")
    fun getListenerRoomInfo(@Body request: ListenerRoomInfoRequest): Single<ListenerRoomInfoResponse>

    @POST("listener_room_translations")
    fun getListenerRoomTranslations(@Body request: GetListenerRoomTranslationsRequest): Single<GetListenerRoomTranslationsResponse>

    /**
     * Replies are decoded as CreateSubAccountResponse, the same type as createSubAccount.
     */
    @POST("delete_subaccount")
    fun deleteSubAccount(@Body subAccount: DeleteSubAccountRequest): Single<CreateSubAccountResponse>

    @POST("delete_room")
    fun deleteRoom(@Body roomsRequest: DeleteRoomRequest): Single<DeleteRoomResponse>

    @POST("delete_files")
    fun deleteFiles(@Body deleteRequest: DeleteFilesRequest): Single<DeleteFilesResponse>

    /**
     * Maps the list_translations path onto this method; create_translation and delete_translation
     * follow the same pattern.
     */
    @POST("list_translations")
    fun getTranslatorsList(@Body subAccountsRequest: GetTranslatorsRequest): Single<TranslatorsResponse>

    @POST("create_translation")
    fun createTranslator(@Body createTranslatorRequest: CreateTranslator): Single<CreateTranslatorResponse>

    /**
     * Replies are decoded as CreateTranslatorResponse, the same type as createTranslator.
     */
    @POST("delete_translation")
    fun deleteTranslator(@Body deleteTranslatorRequest: DeleteTranslatorRequest): Single<CreateTranslatorResponse>
}
