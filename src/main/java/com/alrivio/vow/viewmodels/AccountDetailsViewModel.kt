/*
 * Backs a screen that shows one sub-account and can delete it. init must be called first: it
 * stores the account and publishes its name, username, password and link as a state. Each delete
 * method then sends that account's username, together with the credentials stored in settings, to
 * the REST API. The result is reported either through deletedLiveData or as a message in
 * errorState. Requests are registered with connectToSubscriptions and run with applySchedulers.
 */
package com.alrivio.vow.viewmodels

import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.entities.AccountEntity
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.models.DeleteSubAccountRequest
import com.alrivio.vow.rest.models.DeleteTranslatorRequest
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.viewmodels.viewstates.SubAccountDetailsState
import com.alrivio.vow.views.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class AccountDetailsViewModel @Inject constructor(
    private val settings: CommonSettings,
    private val restApi: Provider<RestApi>
) : BaseViewModel() {

    /**
     * Set only by init; calling either delete method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var account: AccountEntity
    private var accounts: List<AccountEntity>? = null

    val stateLiveData = MutableLiveData<SubAccountDetailsState>()
    val errorState = MutableLiveData<String>()
    /**
     * Fires after the server reports success for either delete call; the screen observes it to
     * react to the removal.
     */
    val deletedLiveData = SingleLiveEvent<Unit>()

    fun init(account: AccountEntity) {
        this.account = account

        stateLiveData.value = SubAccountDetailsState(
            account.name,
            account.username,
            account.password,
            account.dynamicLink
        )
    }

    /**
     * Both missing-credential checks throw IllegalArgumentException on the caller's thread before
     * any request is made, so the caller must ensure a user is logged in.
     */
    fun deleteSubAccount() {
        val username = settings.userName
        if (username != null) {
            val password = settings.password
            if (password != null) {
                val request = DeleteSubAccountRequest(username, password, account.username)
                // restApi is a Provider, so a RestApi instance is obtained through get() on each
                // call.
                connectToSubscriptions(
                    restApi.get()
                        .deleteSubAccount(request)
                        .applySchedulers()
                        .subscribeBy(
                            onError = {
                                errorState.value = if (it is IOException) {
                                    "Connection problems"
                                } else {
                                    "Something went wrong"
                                }
                            },
                            onSuccess = { response ->
                                if (response.success) {
                                    // The server's sub-account list is saved with the deleted
                                    // username filtered out. For example, a response of [a, b]
                                    // after deleting b stores [a]. If subaccounts is null, nothing
                                    // is saved.
                                    settings.executeTransaction { _ ->
                                        response.subaccounts?.filter {
                                            it.username != account.username
                                        }?.let {
                                            settings.saveSubAccounts(it)
                                        }
                                    }
                                    // Deletion is signalled even when no list came back and the
                                    // local list was left unchanged.
                                    deletedLiveData.value = Unit
                                } else {
                                    // A response with success false is shown with the same text as
                                    // an unexpected error.
                                    errorState.value = "Something went wrong"
                                }
                            }
                        )
                )
            } else {
                throw IllegalArgumentException("Password can't be null")
            }
        } else {
            throw IllegalArgumentException("Username can't be null")
        }
    }

    /**
     * Works the same way as deleteSubAccount, but with a different request and without updating
     * the locally saved sub-accounts.
     */
    fun deleteTranslator() {
        val username = settings.userName
        if (username != null) {
            val password = settings.password
            if (password != null) {
                val request = DeleteTranslatorRequest(username, password, account.username)
                connectToSubscriptions(
                    restApi.get()
                        .deleteTranslator(request)
                        .applySchedulers()
                        .subscribeBy(
                            onError = {
                                errorState.value = if (it is IOException) {
                                    "Connection problems"
                                } else {
                                    "Something went wrong"
                                }
                            },
                            onSuccess = { response ->
                                if (response.success) {
                                    deletedLiveData.value = Unit
                                } else {
                                    errorState.value = "Something went wrong"
                                }
                            }
                        )
                )
            } else {
                throw IllegalArgumentException("Password can't be null")
            }
        } else {
            throw IllegalArgumentException("Username can't be null")
        }
    }
}
