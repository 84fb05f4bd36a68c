/*
 * A single shared completion handler for preparing the pop map whose invoke does nothing.
 */
package com.alrivio.vow.views.presenter.remotepresenter

object PreparePopMapUnitCallback : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
  }
}
