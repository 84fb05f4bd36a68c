/*
 * Builds the navigation requests that leave the home screen, each being an action id plus a Bundle
 * of arguments. Callers only use the companion factory functions. Each factory returns either a
 * private data class, whose arguments getter copies its fields into a fresh Bundle under fixed
 * string keys, or an ActionOnlyNavDirections that carries just an id. moveToHome hands off to
 * NavigationHomeDirections, so that action is defined outside this class. No state is kept between
 * calls.
 */
package com.alrivio.vow.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.views.accounts.AccountType
import java.io.Serializable

/**
 * The private constructor means instances are never created; the class serves only as a holder for
 * its companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal fields compare equal and share a hashCode.
   */
  private data class ActionHomeFragmentToCreateRemoteStreamFragment(
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_CreateRemoteStreamFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads or the stored fields.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  private data class ActionHomeFragmentToJoinRemoteStreamFragment(
    val type: String,
    val asPresenter: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_JoinRemoteStreamFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("type", this.type)
      // as_presenter is always written, even when it is the default false, so the receiving side
      // finds the key in every case.
      result.putBoolean("as_presenter", this.asPresenter)
      return result
    }
  }

  private data class ActionHomeFragmentToJoinLocalStreamFragment(
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_JoinLocalStreamFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  private data class ActionHomeFragmentToCreateLocalStreamFragment(
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_CreateLocalStreamFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  /**
   * roomPassword defaults to the literal text "not used" rather than null. The other nullable
   * strings have no default and must be passed explicitly, possibly as null.
   */
  private data class ActionHomeFragmentToPresenterFragment(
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
    override val actionId: Int = R.id.action_HomeFragment_to_PresenterFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("uuid", this.uuid)
      result.putString("room_id", this.roomId)
      // putString accepts null, so a null password or translation value still creates the key with
      // a null value rather than leaving the key out.
      result.putString("room_password", this.roomPassword)
      result.putString("type", this.type)
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // Parcelable. An enum is Serializable and takes the second branch. The test is on the
      // declared class, not the instance, so the else branch can only throw when arguments
      // runs, never at construction.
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
      // popmapId is stored as an Int, so it must be read back as an Int under the same key.
      result.putInt("popmap_id", this.popmapId)
      return result
    }
  }

  private data class ActionHomeFragmentToAccountsFragment(
    val accountType: AccountType
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_AccountsFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // This is the same declared-class test as in the presenter action. Only account_type goes
      // into this Bundle.
      if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
        result.putParcelable("account_type", this.accountType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
        result.putSerializable("account_type", this.accountType as Serializable)
      } else {
        throw UnsupportedOperationException(AccountType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionHomeFragmentToWebViewFragment(
    val link: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_HomeFragment_to_WebViewFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("link", this.link)
      return result
    }
  }

  /**
   * Defaults differ by field. uuid and host default to the text "not used", port defaults to 0,
   * and languageId defaults to the four-letter string "null", not a null reference.
   */
  private data class ActionHomeFragmentToListenerFragment(
    val roomId: String,
    val type: String,
    val hasAudios: Boolean,
    val uuid: String? = "not used",
    val host: String? = "not used",
    val port: Int = 0,
    val languageId: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_listenerFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("room_id", this.roomId)
      result.putString("type", this.type)
      // Each put here uses its own key, so the order of the calls does not change what the Bundle
      // holds.
      result.putString("uuid", this.uuid)
      result.putString("host", this.host)
      result.putInt("port", this.port)
      result.putString("language_id", this.languageId)
      result.putBoolean("has_audios", this.hasAudios)
      return result
    }
  }

  /**
   * The factories are declared to return NavDirections, which keeps the private data classes out
   * of callers' reach and lets these factories also return ActionOnlyNavDirections for the id-only
   * actions.
   */
  companion object {
    fun actionHomeFragmentToCreateRemoteStreamFragment(type: String): NavDirections =
        ActionHomeFragmentToCreateRemoteStreamFragment(type)

    /**
     * The default of false is repeated here, so a caller that leaves out asPresenter gets the same
     * value the data class would use on its own.
     */
    fun actionHomeFragmentToJoinRemoteStreamFragment(type: String, asPresenter: Boolean = false):
        NavDirections = ActionHomeFragmentToJoinRemoteStreamFragment(type, asPresenter)

    fun actionHomeFragmentToJoinLocalStreamFragment(type: String): NavDirections =
        ActionHomeFragmentToJoinLocalStreamFragment(type)

    fun actionHomeFragmentToCreateLocalStreamFragment(type: String): NavDirections =
        ActionHomeFragmentToCreateLocalStreamFragment(type)

    /**
     * The parameter order here matches the data class constructor, and the arguments are passed by
     * position. Reordering either list without the other would send values to the wrong fields.
     */
    fun actionHomeFragmentToPresenterFragment(
      uuid: String,
      roomId: String,
      type: String,
      accountType: AccountType,
      translationMainRoom: String?,
      translationServerAddress: String?,
      translationServerType: String?,
      popmapId: Int,
      roomPassword: String? = "not used"
    ): NavDirections = ActionHomeFragmentToPresenterFragment(uuid, roomId, type, accountType,
        translationMainRoom, translationServerAddress, translationServerType, popmapId,
        roomPassword)

    fun actionHomeFragmentToAccountsFragment(accountType: AccountType): NavDirections =
        ActionHomeFragmentToAccountsFragment(accountType)

    fun actionHomeFragmentToWebViewFragment(link: String): NavDirections =
        ActionHomeFragmentToWebViewFragment(link)

    /**
     * This action, like the next two, carries only its id with no arguments.
     */
    fun actionHomeFragmentToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_supportFragment)

    fun actionHomeFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_profileFragment)

    fun actionHomeFragmentToAudiosOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_audiosOfflineFragment)

    /**
     * Leaving out the optional arguments yields a Bundle where, for example, port is 0 and host is
     * "not used". All seven keys are therefore always present.
     */
    fun actionHomeFragmentToListenerFragment(
      roomId: String,
      type: String,
      hasAudios: Boolean,
      uuid: String? = "not used",
      host: String? = "not used",
      port: Int = 0,
      languageId: String? = "null"
    ): NavDirections = ActionHomeFragmentToListenerFragment(roomId, type, hasAudios, uuid, host,
        port, languageId)

    /**
     * This delegates to the directions object for the home navigation graph, so the action id it
     * uses is defined there, not in this class.
     */
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
