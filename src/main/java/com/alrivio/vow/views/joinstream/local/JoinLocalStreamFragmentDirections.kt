/*
 * Builds the navigation action from the join-local screen to the listener screen. A private data
 * class holds the arguments and writes them into a Bundle under fixed string keys. Callers get an
 * instance only through the companion factory, which also forwards moveToHome.
 */
package com.alrivio.vow.views.joinstream.local

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

public class JoinLocalStreamFragmentDirections private constructor() {
  /**
   * The optional arguments default to plain string values, so languageId defaults to the text
   * "null", not to a null reference.
   */
  private data class ActionJoinLocalStreamFragmentToListenerFragment(
    public val roomId: String,
    public val type: String,
    public val hasAudios: Boolean,
    public val uuid: String? = "not used",
    public val host: String? = "not used",
    public val port: Int = 0,
    public val languageId: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_joinLocalStreamFragment_to_listenerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        result.putString("type", this.type)
        // The nullable values are passed through unchanged, so an explicit null from the caller
        // reaches the destination as null.
        result.putString("uuid", this.uuid)
        result.putString("host", this.host)
        result.putInt("port", this.port)
        result.putString("language_id", this.languageId)
        result.putBoolean("has_audios", this.hasAudios)
        return result
      }
  }

  public companion object {
    public fun actionJoinLocalStreamFragmentToListenerFragment(
      roomId: String,
      type: String,
      hasAudios: Boolean,
      uuid: String? = "not used",
      host: String? = "not used",
      port: Int = 0,
      languageId: String? = "null"
    ): NavDirections = ActionJoinLocalStreamFragmentToListenerFragment(roomId, type, hasAudios, uuid,
        host, port, languageId)

    public fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
