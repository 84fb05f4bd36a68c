/*
 * Formats milliseconds with the model's seconds formatter, truncating, so 1999 ms becomes 1
 * second.
 */
package com.alrivio.vow.views.presenter.remotepresenter

class FormatTimeMillis(
  private val model: PresenterViewModel,
) : (Long) -> String {
  override fun invoke(millis: Long): String = model.formatSeconds((millis / 1000).toInt())
}
