/*
 * Error callback for cache clearing that ignores the throwable entirely.
 */
package com.alrivio.vow.views.presenter.remotepresenter

object ClearCacheFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
