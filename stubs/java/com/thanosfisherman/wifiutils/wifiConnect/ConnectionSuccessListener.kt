// A stand-in for WifiUtils' connection callback types (com.thanosfisherman.wifiutils), not served here.
package com.thanosfisherman.wifiutils.wifiConnect

interface ConnectionSuccessListener {
    fun success()
    fun failed(errorCode: ConnectionErrorCode)
}

enum class ConnectionErrorCode {
    /** The network could not be added or enabled. */
    COULD_NOT_CONNECT,

    /** The network was not joined within the timeout. */
    TIMEOUT_OCCURRED
}
