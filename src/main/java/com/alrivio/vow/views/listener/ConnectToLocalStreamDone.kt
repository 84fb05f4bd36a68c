/*
 * Completion callback that accepts the Unit result and does nothing.
 */
package com.alrivio.vow.views.listener

object ConnectToLocalStreamDone : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // do nothing
    }
}
