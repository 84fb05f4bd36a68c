/*
 * A single shared error handler for preparing the pop map whose invoke does nothing.
 */
package com.alrivio.vow.views.presenter.remotepresenter

object PreparePopMapErrorCallback : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
  }
}
