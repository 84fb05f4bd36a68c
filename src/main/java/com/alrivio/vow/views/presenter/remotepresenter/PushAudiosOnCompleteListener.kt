/*
 * Wraps an optional callback as a listener that ignores its argument.
 */
package com.alrivio.vow.views.presenter.remotepresenter

class PushAudiosOnCompleteListener(
    private val onComplete: (() -> Unit)?
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        onComplete?.invoke()
    }
}
