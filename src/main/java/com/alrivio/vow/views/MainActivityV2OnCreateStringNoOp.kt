/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package com.alrivio.vow.views

internal object MainActivityV2OnCreateStringNoOp : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
