/*
 * Singleton callback that takes Unit, ignores it and returns Unit.
 */
package com.alrivio.vow.views

internal object MainActivityV2OnCreateUnitNoOp : (Unit) -> Unit {
    override fun invoke(it: Unit) = Unit
}
