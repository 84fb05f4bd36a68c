/*
 * A SharedPreferences editor callback that records the new message text through the model's
 * settings object.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.content.SharedPreferences

class NewMessageEditorAction(
  private val model: PresenterViewModel,
  private val messageStr: String
) : (SharedPreferences.Editor) -> Unit {
  override fun invoke(editor: SharedPreferences.Editor) {
    model.settings.putNewMessage(messageStr)
  }
}
