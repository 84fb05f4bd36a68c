/*
 * Drives the login screen. The form state is seeded from saved settings, and login either flags
 * empty fields or signs in against the server, fetches the rooms with the same credentials and
 * stores the account in one settings transaction. Progress, success and errors reach the UI as
 * single events, and init lets a caller log in automatically with supplied credentials.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.LogsRepository
import com.alrivio.vow.repositories.ModelsAdapter
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.RestClient
import com.alrivio.vow.rest.models.GetRoomsRequest
import com.alrivio.vow.rest.models.LoginRequest
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.viewmodels.viewstates.LoginViewState
import com.alrivio.vow.views.LoginProgressEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LoginViewModel @Inject constructor(
	@ApplicationContext private val context: Context,
	private val settings: CommonSettings,
	internal val analyticsRepository: AnalyticsRepository,
	internal val logsRepository: LogsRepository
) : AccountBaseViewModel() {
	val loginStateViewModel = MutableLiveData<LoginViewState>()
	val loggedInEvent = SingleLiveEvent<Boolean>()
	val loginProgressEvent = SingleLiveEvent<LoginProgressEvent>()
	val errorEvent = SingleLiveEvent<String>()

	init {
		loginStateViewModel.value = LoginViewState(
			login = settings.userName,
			password = settings.password,
			loginError = null,
			passwordError = null,
			remember = settings.shouldRemember()
		)
		loginProgressEvent.value = LoginProgressEvent(
			name = R.string.BtnTitle_Login,
			progress = false
		)
	}

	fun login(userName: String, password: String, checked: Boolean) {
		if (userName.isNotEmpty() && password.isNotEmpty()) {
			// A new CommonSettings shadows the injected one in this branch, and webUrl, appId and
			// the saved results all go through it.
			val settings = CommonSettings(context)
			val api: RestApi = RestClient(settings.webUrl).create()
			loginProgressEvent.value = LoginProgressEvent(
				name = R.string.BtnTitle_Login,
				progress = true
			)
			val appId = settings.appId

			val disposable = api.login(LoginRequest(userName, password, appId))
				.flatMap { session ->
					if (!session.success) {
						// A failed session ends the chain here, so getRooms is never called; the
						// server's error text is used when present.
						Single.error(Exception(session.error ?: "Wrong credentials"))
					} else {
						api.getRooms(
							GetRoomsRequest(userName, password, appId)
						).map { s -> Pair(session, s) }
					}
				}
				.doFinally {
					// Runs after success or error alike to reset the button, and postValue works
					// from whichever thread this runs on.
					loginProgressEvent.postValue(
						LoginProgressEvent(
							name = R.string.BtnTitle_Login,
							progress = false
						)
					)
				}
				.applySchedulers()
				.subscribeBy(
					onError = { error ->
						logsRepository.sendLoginFailed(userName, error.message ?: "Unable to login")
						handleLoginError(context, error, errorEvent)
					},
					onSuccess = { (session, rooms) ->
						if (session.success && rooms.success) {
							// By this point session.success is already true, so only rooms.success
							// decides; both results are saved together.
							settings.apply {
								executeTransaction {
									setAccount(ModelsAdapter.toAccount(session.account))
									setOrder(ModelsAdapter.toOrder(session.order))
									setRemember(checked)
									setCreds(userName, password)
									setRooms(rooms.rooms)
								}
							}
							loggedInEvent.value = true
							analyticsRepository.sendLoginEvent(userName)
							logsRepository.sendLogin()
						} else {
							// The rooms call reported failure, and it is shown with the same
							// message as bad credentials.
							errorEvent.value = "Wrong credentials"
							logsRepository.sendLoginFailed(userName, "Wrong credentials")
						}
					}
				)
			connectToSubscriptions(disposable)
		} else {
			// Each empty field gets its own error and no request is made; for example, an empty
			// password only sets passwordError.
			loginStateViewModel.value = LoginViewState(
				login = userName,
				password = password,
				loginError = if (userName.isEmpty()) "Enter username" else null,
				passwordError = if (password.isEmpty()) "Enter password" else null,
				remember = settings.shouldRemember()
			)
		}
	}

	fun init(email: String?, password: String?) {
		// Blank values skip auto-login, though login itself rejects only empty strings; checked is
		// passed as true, so remember is stored as true.
		if (!email.isNullOrBlank() && !password.isNullOrBlank()) {
			val state = loginStateViewModel.value
			checkNotNull(state) { "State(${LoginViewState::class.simpleName}) not initialized" }
			loginStateViewModel.value = state.copy(
				login = email,
				password = password
			)
			login(email, password, true)
		}
	}
}
