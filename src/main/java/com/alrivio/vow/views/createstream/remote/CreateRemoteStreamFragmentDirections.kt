/*
 * Builds the navigation actions that leave this screen: to the presenter screen, to the large
 * meeting ID with QR screen, and home. Each private data class pairs a fixed action ID with a
 * Bundle whose string keys the destination reads back. Callers reach these classes only through
 * the companion factory functions, which return them typed as NavDirections. The private
 * constructor keeps the outer class from being instantiated.
 */
package com.alrivio.vow.views.createstream.remote

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.views.accounts.AccountType
import java.io.Serializable

class CreateRemoteStreamFragmentDirections private constructor() {
  private data class ActionCreateStreamFragmentToPresenterFragment(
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
    override val actionId: Int = R.id.action_createStreamFragment_to_presenterFragment

    /**
     * A new Bundle is built on every read, so changing it never alters the action. Nullable
     * strings are stored as null rather than left out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("uuid", this.uuid)
      result.putString("room_id", this.roomId)
      result.putString("room_password", this.roomPassword)
      result.putString("type", this.type)
      // The test runs on the AccountType class, not the value, so every instance takes the same
      // branch. An enum is Serializable and lands in the second branch. Otherwise the exception is
      // thrown only when arguments is read, not at construction.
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
      // The value is stored as given, with no range check.
      result.putInt("popmap_id", this.popmapId)
      return result
    }
  }

  private data class ActionCreateRemoteStreamFragmentToLargeMeetingIdWithQRActivity(
    val roomId: String,
    val isWifiPresenter: Boolean,
    val showRoomName: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_createRemoteStreamFragment_to_largeMeetingIdWithQRActivity

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("room_id", this.roomId)
      // This key holds true unless the caller passed false.
      result.putBoolean("show_room_name", this.showRoomName)
      result.putBoolean("is_wifi_presenter", this.isWifiPresenter)
      return result
    }
  }

  companion object {
    /**
     * Omitting roomPassword stores the literal "not used", while an explicit null stores null
     * under room_password.
     */
    fun actionCreateStreamFragmentToPresenterFragment(
      uuid: String,
      roomId: String,
      type: String,
      accountType: AccountType,
      translationMainRoom: String?,
      translationServerAddress: String?,
      translationServerType: String?,
      popmapId: Int,
      roomPassword: String? = "not used"
    ): NavDirections = ActionCreateStreamFragmentToPresenterFragment(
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

    fun actionCreateRemoteStreamFragmentToLargeMeetingIdWithQRActivity(
      roomId: String,
      isWifiPresenter: Boolean,
      showRoomName: Boolean = true
    ): NavDirections =
        ActionCreateRemoteStreamFragmentToLargeMeetingIdWithQRActivity(
        roomId,
    isWifiPresenter,
    showRoomName
    )

    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
