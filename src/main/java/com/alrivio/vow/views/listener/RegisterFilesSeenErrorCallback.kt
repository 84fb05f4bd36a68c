/*
 * Error callback that ignores every throwable passed to it.
 */
package com.alrivio.vow.views.listener

object RegisterFilesSeenErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // do nothing
    }
}
