package com.alrivio.vow.utils

import android.content.Context

object PresenterUtils {
    fun getLocalPresenterAddress (context: Context) : String {
        return "http://".plus(AndroidUtils.getLocalIpAddress(context)).plus(":").plus(PRESENTER_PORT)
    }

    const val PRESENTER_PORT = 8080
}
