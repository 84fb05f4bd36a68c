/*
 * Lists message type codes with their string values; only TYPE_FILE, whose value is "file",
 * exists.
 */
package com.alrivio.vow.managers.streaming.remote

enum class PresenterMessageType(val value: String) {
    TYPE_FILE("file");
}
