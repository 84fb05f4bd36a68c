/*
 * Builds the navigation actions that leave the accounts list: one to the account details screen
 * that carries an account and its type, and one to home that is shared with the global directions.
 * The companion function wraps its two arguments in a private NavDirections. The navigation
 * controller reads that object's action ID and argument bundle when the action is performed.
 */
package com.alrivio.vow.views.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.prefs.entities.AccountEntity
import java.io.Serializable

class AccountsFragmentDirections private constructor() {
  private data class ActionAccountsFragmentToAccountDetailsFragment(
    val account: AccountEntity,
    val accountType: AccountType
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountsFragment_to_accountDetailsFragment

    /**
     * The bundle is rebuilt on each read with the same keys and write rules as
     * AccountDetailsFragmentArgs.toBundle, so that class's fromBundle can decode it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountEntity::class.java)) {
          result.putParcelable("account", this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountEntity::class.java)) {
          result.putSerializable("account", this.account as Serializable)
        } else {
          throw UnsupportedOperationException(AccountEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  companion object {
    /**
     * Returns the interface type, so callers never see the private class.
     */
    fun actionAccountsFragmentToAccountDetailsFragment(account: AccountEntity,
        accountType: AccountType): NavDirections =
        ActionAccountsFragmentToAccountDetailsFragment(account, accountType)

    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
