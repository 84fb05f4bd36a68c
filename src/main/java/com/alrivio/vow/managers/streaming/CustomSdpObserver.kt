/*
 * Base SdpObserver for the offer and answer steps. Successes are logged at debug level and
 * failures at error level under tag.
 */
package com.alrivio.vow.managers.streaming

import android.util.Log
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Logs every session description event; subclasses override the events they handle.
 */
open class CustomSdpObserver(private val tag: String = "SdpObserver") : SdpObserver {
    override fun onCreateSuccess(sessionDescription: SessionDescription) {
        // Only the type is logged, not the SDP text.
        Log.d(tag, "onCreateSuccess: ${sessionDescription.type}")
    }

    override fun onSetSuccess() {
        Log.d(tag, "onSetSuccess")
    }

    override fun onCreateFailure(error: String) {
        Log.e(tag, "onCreateFailure: $error")
    }

    override fun onSetFailure(error: String) {
        Log.e(tag, "onSetFailure: $error")
    }
}
