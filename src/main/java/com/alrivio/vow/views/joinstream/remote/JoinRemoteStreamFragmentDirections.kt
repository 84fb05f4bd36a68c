/*
 * Builds the NavDirections for the three navigation actions that leave the join-remote-stream
 * screen, plus the shared move to home. Each private data class pairs a fixed action id with a
 * Bundle built from its constructor values. The companion object's factory functions are the only
 * way to create these objects, because the classes and the outer constructor are private. A
 * navigation controller reads actionId and arguments from the returned value, so each snake_case
 * key must match the name the destination reads.
 */
package com.alrivio.vow.views.joinstream.remote

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.rest.models.Room
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.translators.AvailableLanguages
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and callers use only the
 * companion functions.
 */
class JoinRemoteStreamFragmentDirections private constructor() {
  /**
   * When omitted, roomPassword is the literal text "not used" rather than null, so the presenter
   * screen receives that string under room_password.
   */
  private data class ActionJoinRemoteStreamFragmentToPresenterFragment(
    val uuid: String,
    val roomId: String,
    val type: String,
    val accountType: AccountType,
    val translationMainRoom: String?,
    val translationServerAddress: String?,
    val translationServerType: String?,
    val popmapId: Int,
    val roomPassword: String? = "not used"
  ) : NavDirections {
    override val actionId: Int = R.id.action_joinRemoteStreamFragment_to_presenterFragment

    /**
     * The getter builds a new Bundle on every access, so changes made to one returned Bundle do
     * not carry over to the next.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("uuid", this.uuid)
      result.putString("room_id", this.roomId)
      result.putString("room_password", this.roomPassword)
      result.putString("type", this.type)
      // The branch is chosen at runtime from the AccountType class. Parcelable is checked first,
      // so it wins if the type implements both. An enum that is not Parcelable takes the
      // Serializable branch, because every Java enum is Serializable. The exception fires only
      // when neither applies.
      if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
        result.putParcelable("account_type", this.accountType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
        result.putSerializable("account_type", this.accountType as Serializable)
      } else {
        throw UnsupportedOperationException(AccountType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("translation_main_room", this.translationMainRoom)
      result.putString("translation_server_address", this.translationServerAddress)
      result.putString("translation_server_type", this.translationServerType)
      // popmapId has no default, so every caller must supply it.
      result.putInt("popmap_id", this.popmapId)
      return result
    }
  }

  /**
   * When omitted, port is 0 and languageId is the four-character text "null" rather than a null
   * value, so the listener screen always finds a non-null string there.
   */
  private data class ActionJoinRemoteStreamFragmentToListenerFragment(
    val roomId: String,
    val type: String,
    val hasAudios: Boolean,
    val uuid: String? = "not used",
    val host: String? = "not used",
    val port: Int = 0,
    val languageId: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_joinRemoteStreamFragment_to_listenerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("room_id", this.roomId)
      result.putString("type", this.type)
      result.putString("uuid", this.uuid)
      result.putString("host", this.host)
      result.putInt("port", this.port)
      result.putString("language_id", this.languageId)
      result.putBoolean("has_audios", this.hasAudios)
      return result
    }
  }

  private data class ActionJoinRemoteStreamFragmentToListenerRoomTranslationsFragment(
    val state: JoinRemoteState,
    val type: String,
    val translators: Array<Room>? = null,
    val availableLanguages: AvailableLanguages? = null,
    val hasAudios: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_joinRemoteStreamFragment_to_listenerRoomTranslationsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // state is required and uses the same Parcelable-then-Serializable choice as account_type,
      // throwing if the type supports neither.
      if (Parcelable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
        result.putParcelable("state", this.state as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
        result.putSerializable("state", this.state as Serializable)
      } else {
        throw UnsupportedOperationException(JoinRemoteState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("type", this.type)
      // putParcelableArray accepts this Array<Room> only because Room is Parcelable. A null
      // translators value is stored as a null entry under the key.
      result.putParcelableArray("translators", this.translators)
      // Unlike state, this choice has no throwing fallback. If AvailableLanguages supports neither
      // interface, available_languages is left out of the Bundle, and a null value is stored as a
      // null entry.
      if (Parcelable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
        result.putParcelable("available_languages", this.availableLanguages as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
        result.putSerializable("available_languages", this.availableLanguages as Serializable?)
      }
      result.putBoolean("has_audios", this.hasAudios)
      return result
    }
  }

  companion object {
    fun actionJoinRemoteStreamFragmentToPresenterFragment(
      uuid: String,
      roomId: String,
      type: String,
      accountType: AccountType,
      translationMainRoom: String?,
      translationServerAddress: String?,
      translationServerType: String?,
      popmapId: Int,
      roomPassword: String? = "not used"
    ): NavDirections = ActionJoinRemoteStreamFragmentToPresenterFragment(
        uuid,
        roomId,
        type,
        accountType,
        translationMainRoom,
        translationServerAddress,
        translationServerType,
        popmapId,
        roomPassword
    )

    fun actionJoinRemoteStreamFragmentToListenerFragment(
      roomId: String,
      type: String,
      hasAudios: Boolean,
      uuid: String? = "not used",
      host: String? = "not used",
      port: Int = 0,
      languageId: String? = "null"
    ): NavDirections = ActionJoinRemoteStreamFragmentToListenerFragment(roomId, type, hasAudios,
        uuid, host, port, languageId)

    fun actionJoinRemoteStreamFragmentToListenerRoomTranslationsFragment(
      state: JoinRemoteState,
      type: String,
      translators: Array<Room>? = null,
      availableLanguages: AvailableLanguages? = null,
      hasAudios: Boolean = false
    ): NavDirections = ActionJoinRemoteStreamFragmentToListenerRoomTranslationsFragment(state, type,
        translators, availableLanguages, hasAudios)

    /**
     * This forwards to NavigationHomeDirections, so the home action can also be reached through
     * this screen's directions.
     */
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
