/*
 * Turns the stored account settings into one HomeViewStateV2 for the home screen, rebuilt by load,
 * which is also handed to SettingsController together with the authorization key.
 */
package com.alrivio.vow.viewmodels

import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.SettingsController
import com.alrivio.vow.viewmodels.viewstates.HomeViewStateV2
import com.alrivio.vow.views.BaseViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor(settings: CommonSettings) : BaseViewModel() {
	private val settings = settings
	var homeStateLiveData = MutableLiveData<HomeViewStateV2>()

	private val settingsController = SettingsController(
		settings.preferences,
		{ load() },
		"key_is_authorized"
	)

	override fun onCleared() {
		super.onCleared()
		// Releases the listeners set up by settingsController.
		settingsController.unregisterListeners()
	}

	fun load() {
		// Multiple presenters are enabled only for a logged-in account that is not the primary
		// one.
		val isSecondaryAccount = settings.isLogged && !settings.isPrimaryAccount
		val (firstBtnTitle, secondBtnTitle, internetAllowed) = if (settings.isLogged) {
			Triple(
				R.string.BtnTitle_CreateLocalStream,
				R.string.BtnTitle_CreateRemoteStream,
				settings.internetAllowed
			)
		} else {
			// When logged out, the buttons join streams and the remote one stays enabled whatever
			// internetAllowed says.
			Triple(
				R.string.BtnTitle_JoinWiFiStream,
				R.string.BtnTitle_JoinInternetStream,
				true
			)
		}

		homeStateLiveData.value = HomeViewStateV2(
			localButtonResId = firstBtnTitle,
			remoteButtonResId = secondBtnTitle,
			remoteStreamEnabled = internetAllowed,
			multiPresentersEnabled = isSecondaryAccount,
			accountType = settings.accountType,
			isLoggedIn = settings.isLogged
		)
	}
}
