package com.alrivio.vow.views

import com.alrivio.vow.prefs.CommonSettings
import javax.inject.Inject

class SplashScreenViewModel @Inject constructor(private val settings: CommonSettings) : BaseViewModel() {

    /**
     * The stored login flag decides the first screen when no deep link is handled.
     */
    fun isLoggedIn(): Boolean = settings.isLogged()
}
