/*
 * Singleton toolbar action that does nothing when invoked.
 */
package com.alrivio.vow.views

internal object MainActivityV2SetToolbarNoOp : () -> Unit {
    override fun invoke() = Unit
}
