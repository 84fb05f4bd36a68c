package com.alrivio.vow.managers.streaming.remote

/**
 * Values of the "request" key of data-channel requests.
 */
enum class RequestsEnum(val type: String) {
    // Listener -> presenter: asks for the room's Firebase credentials
    REQUEST_AUTH("request_auth"),
    // Listener -> presenter: answers a ping
    REQUEST_PONG_RESPONSE("pong_response"),
    // Presenter -> listeners: asks every active listener to answer
    REQUEST_PING("ping_request")
}
