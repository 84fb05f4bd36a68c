/*
 * Carries the two required navigation arguments of the account details screen, an AccountEntity
 * and an AccountType, and moves them into and out of a Bundle or a SavedStateHandle under the keys
 * "account" and "account_type". The to-methods choose the Parcelable or Serializable path for each
 * value with a runtime type check. The companion's from-methods read the same keys back, so
 * whatever toBundle writes, fromBundle can rebuild. Reading throws IllegalArgumentException when a
 * key is absent or holds null, since neither argument has a default.
 */
package com.alrivio.vow.views.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alrivio.vow.prefs.entities.AccountEntity
import java.io.Serializable

/**
 * Both fields are non-null, so every instance holds an account and a type, and data-class equality
 * compares both.
 */
data class AccountDetailsFragmentArgs(
  val account: AccountEntity,
  val accountType: AccountType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class, not the instance, so every call takes the same branch, and
    // Parcelable wins when a type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(AccountEntity::class.java)) {
      result.putParcelable("account", this.account as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountEntity::class.java)) {
      result.putSerializable("account", this.account as Serializable)
    } else {
      // Reached only when AccountEntity implements neither interface, and then every call throws
      // before anything is stored.
      throw UnsupportedOperationException(AccountEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // AccountType is an enum, and every Kotlin enum is Serializable through java.lang.Enum, so as
    // declared this falls to the putSerializable branch.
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

  /**
   * Uses the same keys and branch choices as toBundle, so fromSavedStateHandle can read back what
   * this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccountEntity::class.java)) {
      result.set("account", this.account as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountEntity::class.java)) {
      result.set("account", this.account as Serializable)
    } else {
      throw UnsupportedOperationException(AccountEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
      result.set("account_type", this.accountType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
      result.set("account_type", this.accountType as Serializable)
    } else {
      throw UnsupportedOperationException(AccountType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountDetailsFragmentArgs {
      // Setting the class loader lets the bundle unmarshal app classes such as AccountEntity when
      // it is read; without it, a bundle restored from a parcel may not resolve them.
      bundle.setClassLoader(AccountDetailsFragmentArgs::class.java.classLoader)
      // Checked in order: key present, type supported, value non-null; for example, a bundle with
      // "account" mapped to null passes the first two checks and throws at the null check.
      val __account : AccountEntity?
      if (bundle.containsKey("account")) {
        if (Parcelable::class.java.isAssignableFrom(AccountEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountEntity::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type, not the
          // IllegalArgumentException used for missing or null values.
          __account = bundle.get("account") as AccountEntity?
        } else {
          throw UnsupportedOperationException(AccountEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      // Read only after account has passed, so a bundle missing both keys reports the missing
      // account.
      val __accountType : AccountType?
      if (bundle.containsKey("account_type")) {
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
          __accountType = bundle.get("account_type") as AccountType?
        } else {
          throw UnsupportedOperationException(AccountType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accountType == null) {
          throw IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account_type\" is missing and does not have an android:defaultValue")
      }
      return AccountDetailsFragmentArgs(__account, __accountType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountDetailsFragmentArgs {
      // Follows fromBundle's order of checks on the handle's values, with no class loader step.
      val __account : AccountEntity?
      if (savedStateHandle.contains("account")) {
        if (Parcelable::class.java.isAssignableFrom(AccountEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountEntity::class.java)) {
          __account = savedStateHandle.get<AccountEntity?>("account")
        } else {
          throw UnsupportedOperationException(AccountEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__account == null) {
          throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      val __accountType : AccountType?
      if (savedStateHandle.contains("account_type")) {
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
          __accountType = savedStateHandle.get<AccountType?>("account_type")
        } else {
          throw UnsupportedOperationException(AccountType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accountType == null) {
          throw IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"account_type\" is missing and does not have an android:defaultValue")
      }
      return AccountDetailsFragmentArgs(__account, __accountType)
    }
  }
}
