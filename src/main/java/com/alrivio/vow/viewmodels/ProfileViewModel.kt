/*
 * Drives the profile screen: loadProfileState turns account settings into one menu item stored in
 * state, openItem turns that item into a one-shot navigation event, and doLogout calls the logout
 * endpoint and reports how it went. loadProfileState must run before openItem, because openItem
 * reads state and does nothing while it is null. A successful logout or a 401 clears the stored
 * login through a settings transaction. Any other failure keeps the login and only posts an error
 * message.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.FirebaseRepository
import com.alrivio.vow.repositories.LogsRepository
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.models.LogoutRequest
import com.alrivio.vow.utils.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Provider

class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: CommonSettings,
    private val restApi: Provider<RestApi>,
    private val analyticsRepository: AnalyticsRepository,
    private val firebaseRepository: FirebaseRepository,
    private val logsRepository: LogsRepository
) : AccountBaseViewModel() {

    enum class ProfileItem {
        MANAGE_TRANSLATORS, SUB_ACCOUNTS, NO_ITEM
    }

    data class ProfileState(
        val profileItem: ProfileItem
    )

    val state = MutableLiveData<ProfileState>()

    val openTranslatorsManager = SingleLiveEvent<Unit>()
    val openSubAccountsManager = SingleLiveEvent<Unit>()
    val logoutDone = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<String>()
    val authErrorEvent = SingleLiveEvent<String>()

    /**
     * Only a primary account with a positive maxSubAccounts gets an item. For example, a primary
     * account with maxSubAccounts 3 gets MANAGE_TRANSLATORS when translation is on and
     * SUB_ACCOUNTS when it is off, while maxSubAccounts 0 gives NO_ITEM.
     */
    fun loadProfileState() {
        val profileItem = if (settings.isPrimaryAccount) {
            if (settings.maxSubAccounts > 0) {
                if (settings.isTranslationEnabled) {
                    ProfileItem.MANAGE_TRANSLATORS
                } else {
                    ProfileItem.SUB_ACCOUNTS
                }
            } else {
                ProfileItem.NO_ITEM
            }
        } else {
            ProfileItem.NO_ITEM
        }
        /**
         * Assigning value needs the main thread, so loadProfileState must be called there.
         */
        state.value = ProfileState(profileItem)
    }

    fun openItem() {
        // A null state (before loadProfileState) and NO_ITEM both fall through without posting any
        // event.
        val profileItem = state.value?.profileItem
        if (profileItem == ProfileItem.MANAGE_TRANSLATORS) {
            openTranslatorsManager.postValue(Unit)
        } else if (profileItem == ProfileItem.SUB_ACCOUNTS) {
            openSubAccountsManager.postValue(Unit)
        }
    }

    fun doLogout() {
        // These are read before the request, so the handlers below log these values instead of
        // reading settings again after clearLogout.
        val username = settings.forceGetUserName()
        val maxMeetings = settings.maxMeetings
        val maxListeners = settings.maxListeners
        val subscription = restApi.get().logout(LogoutRequest(username, settings.forceGetPassword(), settings.appId))
            .applySchedulers()
            .subscribe({
                analyticsRepository.sendLogoutEvent(username)
                logsRepository.sendLogout(username, maxMeetings, maxListeners)
                // The local login is cleared before the Firebase users are deleted and before
                // logoutDone is posted.
                clearLogout()
                firebaseRepository.deleteListenerUser()
                firebaseRepository.deletePresenterUser()
                logoutDone.postValue(Unit)
            },{
                if (it is HttpException) {
                    if (it.code() == 401) {
                        // The next line reads authErrorEvent.value with !!, so handleLoginError
                        // must set it first.
                        handleLoginError(context, it, authErrorEvent)
                        logsRepository.sendLogoutError(username, authErrorEvent.value!!)
                        // A 401 clears the local login just as a success does, but logoutDone is
                        // not posted.
                        clearLogout()
                    } else {
                        val message = "Unknown error code=${it.code()}"
                        // Other HTTP codes keep the stored login; a 500, for example, gives
                        // "Unknown error code=500".
                        errorEvent.value = message
                        logsRepository.sendLogoutError(username, message)
                    }
                } else {
                    // Any error that is not an HttpException is reported as a connection problem.
                    errorEvent.value = "Internet connection problems"
                    logsRepository.sendLogoutError(username, "Internet connection problems")
                    it.printStackTrace()
                }
            })

        connectToSubscriptions(subscription)
    }

    private fun clearLogout() {
        settings.executeTransaction {
            settings.setLogOut()
        }
    }
}
