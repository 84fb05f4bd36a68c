/*
 * Holds the single required AccountType argument of the accounts list screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "account_type". AccountType is an enum and
 * therefore Serializable, so the write paths store it as a Serializable and the companion's read
 * paths cast it back. Reading throws when the key is missing or its value is null.
 */
package com.alrivio.vow.views.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AccountsFragmentArgs(
  val accountType: AccountType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check is on the class and is false for the enum as declared, so every call
    // goes to the Serializable branch.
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
   * Uses the same key and branch choice as toBundle, so fromSavedStateHandle reads back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): AccountsFragmentArgs {
      // The class loader is set before any read so the stored enum can be resolved when the bundle
      // is unmarshalled.
      bundle.setClassLoader(AccountsFragmentArgs::class.java.classLoader)
      // For example, an empty bundle throws the missing-argument exception, and a bundle with
      // "account_type" mapped to null throws the null-value one.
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
      return AccountsFragmentArgs(__accountType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountsFragmentArgs {
      // Uses fromBundle's order of checks but has no class loader step.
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
      return AccountsFragmentArgs(__accountType)
    }
  }
}
