/*
 * Turns a failed login call into a message string posted to the given LiveData. For an HTTP 401 it
 * decodes the JSON error body, maps known error codes to localized strings and passes unknown
 * codes through as they are. Other HTTP codes, 401 bodies that cannot be read, and errors that are
 * not HTTP all produce an "Unknown error" text with the code or message. The class is open so that
 * subclasses can reuse this handling.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.R
import com.alrivio.vow.views.BaseViewModel
import javax.inject.Inject
import kotlinx.serialization.Serializable
import retrofit2.HttpException

open class AccountBaseViewModel @Inject constructor() : BaseViewModel() {
    private fun throwUnknown(errorEvent: MutableLiveData<String>, details: String) {
        errorEvent.value = "Unknown error $details"
    }

    fun handleLoginError(context: Context, it: Throwable, errorEvent: MutableLiveData<String>) {
        if (it is HttpException) {
            if (it.code() == 401) {
                // Parsing error response
                val errorData: ErrorBody? = runCatching {
                    // runCatching catches both a missing body (the !! throws) and malformed JSON,
                    // and gives null, so either case reaches the unknown-error branch.
                    jsonSerializer.decodeFromString(ErrorBody.serializer(), it.response()!!.errorBody()!!.string())
                }.getOrNull()


                val error = errorData?.error

                if (error == null) {
                    throwUnknown(errorEvent, "code=${it.code()}")
                } else {
                    // For example, {"error":"wrong_credentials"} shows
                    // R.string.AlertDesc_WrongCred, while a code not listed here, such as
                    // "blocked", is shown verbatim.
                    errorEvent.value = when (error) {
                        "too_soon" -> context.getString(R.string.AlertDesc_ToSoon)
                        "already_logged_in" -> context.getString(R.string.AlertDesc_AlreadyAuthorized)
                        "wrong_credentials" -> context.getString(R.string.AlertDesc_WrongCred)
                        "account_expired" -> context.getString(R.string.AlertDesc_AccountExpired)
                        else -> error
                    }
                }

            } else {
                throwUnknown(errorEvent, "code=${it.code()}")
            }
        } else {
            it.printStackTrace()
            throwUnknown(errorEvent, "error=${it.message}")
        }
    }

    /**
     * Its only field is nullable and defaults to null, so a body without "error" still decodes and
     * takes the unknown branch.
     */
    @Serializable
    private class ErrorBody {
        var error: String? = null
    }

}
