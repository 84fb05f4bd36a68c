/*
 * Backs a screen that lists sub-accounts or translators and creates new ones, keeping everything
 * in one SubAccountsState held in stateLiveData. Each load first shows the entries cached in
 * settings, then asks the server and replaces them with the response. Every successful response is
 * also written back to settings, so the next load starts from it. All four operations share the
 * single loading flag: while it is set, any further call only logs and returns. Request failures
 * become a short message in errorState, and every subscription is passed to connectToSubscriptions
 * from BaseViewModel.
 */
package com.alrivio.vow.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.ModelsAdapter.toSubAccounts
import com.alrivio.vow.repositories.ModelsAdapter.toTranslators
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.models.CreateSubAccount
import com.alrivio.vow.rest.models.CreateTranslator
import com.alrivio.vow.rest.models.CreateTranslatorResponse
import com.alrivio.vow.rest.models.GetSubAccountsRequest
import com.alrivio.vow.rest.models.GetTranslatorsRequest
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.viewmodels.viewstates.SubAccountsState
import com.alrivio.vow.views.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * restApi is reached through the Provider's get() at each request rather than once at
 * construction.
 */
class AccountsViewModel @Inject constructor(val settings: CommonSettings, private val restApi: Provider<RestApi>) : BaseViewModel() {
    private val tag = "AccountsViewModel"
    /**
     * Receives the user-facing error text written by handleError.
     */
    val errorState = SingleLiveEvent<String>()

    val stateLiveData = MutableLiveData<SubAccountsState>()

    init {
        // Starts not loading, with adding disabled and an empty list, so requireState has a value
        // from construction on.
        stateLiveData.value = SubAccountsState(false, false, listOf())
    }

    // Current state; it is set in init, so a missing value means misuse.
    private fun requireState(): SubAccountsState =
            stateLiveData.value ?: throw IllegalStateException("State(${SubAccountsState::class.simpleName}) not initialized")

    fun loadSubAccounts() {
        val state = stateLiveData.value ?: throw IllegalStateException("State(${SubAccountsState::class.simpleName}) not initialized")
        // This guard gives one request at a time across both loads and both creates, because they
        // all read the same flag.
        if (state.isLoading) {
            Log.d(tag, "Already loading...")
            return
        }
        // The first copy argument is the loading flag; setting it before any work makes a repeated
        // call hit the guard above.
        stateLiveData.value = requireState().copy(true)

        val cachedAccounts = settings.subAccounts
        val mappedCachedAccountsList = toSubAccounts(cachedAccounts)
        // The limit is checked against the cached count: with maxSubAccounts 5, three cached
        // entries allow adding, while five do not.
        stateLiveData.value = requireState().copy(
                canAdd = (cachedAccounts.size < settings.maxSubAccounts),
                accounts = mappedCachedAccountsList
        )

        // doFinally clears the loading flag after either success or error, so the load can be
        // started again either way.
        val subscription = restApi.get().getSubAccountsList(GetSubAccountsRequest(settings.forceGetUserName(), settings.forceGetPassword()))
                .applySchedulers()
                .doFinally { stateLiveData.value = requireState().copy(false) }
                .subscribeBy(::handleError) { apiAccountsList ->
                    val apiAccounts = apiAccountsList.subaccounts ?: listOf()
                    // A null subaccounts field is treated as an empty list, so the displayed list
                    // is cleared and adding is allowed whenever the limit is above zero.
                    val accounts = toSubAccounts(apiAccounts)
                    stateLiveData.value = requireState().copy(
                            canAdd = (apiAccounts.size < settings.maxSubAccounts),
                            accounts = accounts
                    )
                    // The cache is overwritten only after a successful response; on error the
                    // cached list stays shown.
                    settings.executeTransaction { settings.saveSubAccounts(apiAccounts) }
                }
        connectToSubscriptions(subscription)
    }

    fun loadTranslators() {
        val state = stateLiveData.value ?: throw IllegalStateException("State(${SubAccountsState::class.simpleName}) not initialized")
        if (state.isLoading) {
            Log.d(tag, "Already loading...")
            return
        }
        stateLiveData.value = requireState().copy(true)

        val cachedAccounts = settings.translators
        val mappedCachedAccountsList = toTranslators(cachedAccounts)
        // Unlike sub-accounts, cached translators always allow adding; the limit is applied only
        // once the server responds.
        stateLiveData.value = requireState().copy(canAdd = true, accounts = mappedCachedAccountsList)

        val subscription = restApi.get().getTranslatorsList(GetTranslatorsRequest(settings.forceGetUserName(), settings.forceGetPassword()))
                .applySchedulers()
                .doFinally { stateLiveData.value = requireState().copy(false) }
                .subscribeBy(::handleError) { translatorsList ->
                    val apiTranslationsList = translatorsList.translations ?: listOf()
                    val translations = toTranslators(apiTranslationsList)
                    // Translators are capped by the same maxSubAccounts setting as sub-accounts.
                    stateLiveData.value = requireState().copy(canAdd = apiTranslationsList.size < settings.maxSubAccounts, accounts = translations)
                    settings.executeTransaction { settings.saveTranslators(apiTranslationsList) }
                }
        connectToSubscriptions(subscription)
    }

    /**
     * Only IOException gives the connection message; every other error, including server failures,
     * gets the generic text. The loading flag is left to the callers.
     */
    private fun handleError(error: Throwable) {
        errorState.value = when (error) {
            is IOException -> "Connection problems"
            else -> "Something went wrong"
        }
    }

    fun createSubAccount(name: String) {
        val state = stateLiveData.value ?: throw IllegalStateException("State(${SubAccountsState::class.simpleName}) not initialized")
        if (state.isLoading) {
            Log.d(tag, "Already loading...")
            return
        }
        stateLiveData.value = state.copy(true)

        // There is no doFinally here, so both onError and onSuccess clear the loading flag
        // themselves. On success, the list in the response replaces the displayed list and is
        // saved.
        val subscription = restApi.get().createSubAccount(CreateSubAccount(settings.forceGetUserName(), settings.forceGetPassword(), name))
                .applySchedulers()
                .subscribeBy(
                        onError = {
                            handleError(it)
                            stateLiveData.value = requireState().copy(false)
                        },
                        onSuccess = { response ->
                            val subAccounts = response.subaccounts ?: listOf()
                            val mappedSubAccountsList = toSubAccounts(subAccounts)
                            stateLiveData.value = requireState().copy(false, subAccounts.size < settings.maxSubAccounts, accounts = mappedSubAccountsList)
                            settings.executeTransaction { settings.saveSubAccounts(subAccounts) }
                        })
        connectToSubscriptions(subscription)
    }

    fun createTranslator(name: String) {
        val state = stateLiveData.value ?: throw IllegalStateException("State(${SubAccountsState::class.simpleName}) not initialized")
        if (state.isLoading) {
            Timber.d("Already loading...")
            return
        }
        stateLiveData.value = state.copy(true)

        // Follows the same pattern as createSubAccount, but for translators. The new list comes
        // from the response's translations field and is checked against maxSubAccounts.
        val subscription = restApi.get().createTranslator(CreateTranslator(settings.forceGetUserName(), settings.forceGetPassword(), name))
                .applySchedulers()
                .subscribeBy(
                        onError = {
                            handleError(it)
                            stateLiveData.value = requireState().copy(false)
                        },
                        onSuccess = { response: CreateTranslatorResponse ->
                            val tolmachis = response.translations ?: listOf()
                            val mappedTolmachisList = toTranslators(tolmachis)
                            stateLiveData.value = requireState().copy(false, tolmachis.size < settings.maxSubAccounts, accounts = mappedTolmachisList)
                            settings.executeTransaction { settings.saveTranslators(tolmachis) }
                        })
        connectToSubscriptions(subscription)
    }
}
