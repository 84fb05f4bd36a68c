/*
 * Builds the navigation directions that leave the local stream creation screen. The companion's
 * factory wraps its arguments in a private data class implementing NavDirections. That class's
 * arguments getter packs every field into a new Bundle under snake_case keys. The home route is
 * handed off to NavigationHomeDirections, so its action and arguments are defined there.
 */
package com.alrivio.vow.views.createstream.local

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.views.accounts.AccountType
import java.io.Serializable

class CreateLocalStreamFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller omits roomPassword, it defaults to the literal "not used". An explicit null
     * is still passed through and written to the Bundle as a null string.
     */
    fun actionCreateLocalStreamFragmentToPresenterFragment(
      uuid: String,
      roomId: String,
      type: String,
      accountType: AccountType,
      translationMainRoom: String?,
      translationServerAddress: String?,
      translationServerType: String?,
      popmapId: Int,
      roomPassword: String? = "not used",
    ): NavDirections = ActionCreateLocalStreamFragmentToPresenterFragment(uuid, roomId, type,
        accountType, translationMainRoom, translationServerAddress, translationServerType,
        popmapId, roomPassword)

    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }

  /**
   * As a data class, two instances built with the same values compare equal and share a hash code.
   */
  private data class ActionCreateLocalStreamFragmentToPresenterFragment(
    val uuid: String,
    val roomId: String,
    val type: String,
    val accountType: AccountType,
    val translationMainRoom: String?,
    val translationServerAddress: String?,
    val translationServerType: String?,
    val popmapId: Int,
    val roomPassword: String? = "not used",
  ) : NavDirections {
    override val actionId: Int = R.id.action_createLocalStreamFragment_to_presenterFragment

    /**
     * The getter runs on each access, so every read builds a fresh Bundle from the current field
     * values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("uuid", this.uuid)
        result.putString("room_id", this.roomId)
        result.putString("room_password", this.roomPassword)
        result.putString("type", this.type)
        // AccountType is checked for Parcelable first, then Serializable. An enum would take the
        // Serializable branch, since Java enums implement it. If neither applies, the exception is
        // thrown when arguments is read, not when the directions object is built.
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
        result.putInt("popmap_id", this.popmapId)
        return result
      }
  }
}
