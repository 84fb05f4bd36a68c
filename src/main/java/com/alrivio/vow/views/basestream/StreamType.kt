/*
 * Pairs each stream kind with its key; "local" is the value the fragment checks.
 */
package com.alrivio.vow.views.basestream

enum class StreamType(val type: String) {
    CREATE_LOCAL_STREAM("local"),
    CREATE_REMOTE_STREAM("remote")
}
