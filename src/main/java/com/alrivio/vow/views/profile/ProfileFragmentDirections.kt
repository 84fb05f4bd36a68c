/*
 * Builds the navigation actions that leave the profile screen. Each companion function returns a
 * NavDirections object. Its actionId picks the graph action, and its arguments getter packs the
 * parameter into a new Bundle every time it is read. The private constructor means callers only
 * use the companion functions. The home action is handed off to NavigationHomeDirections.
 */
package com.alrivio.vow.views.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R
import com.alrivio.vow.views.accounts.AccountType
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same link compare equal.
     */
    private data class ActionProfileFragmentToWebViewFragment(
        val link: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_webViewFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle key is the argument name, so it has to match the name the destination
                // reads.
                result.putString("link", this.link)
                return result
            }
    }

    private data class ActionProfileFragmentToAccountsFragment(
        val accountType: AccountType
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_accountsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks how to store the value by checking AccountType's class at run time, trying
                // Parcelable before Serializable. If AccountType is an enum, it takes the
                // Serializable branch, because every Java enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
                    result.putParcelable("account_type", this.accountType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                    result.putSerializable("account_type", this.accountType as Serializable)
                } else {
                    // This throws when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(AccountType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionProfileFragmentToWebViewFragment(link: String): NavDirections =
            ActionProfileFragmentToWebViewFragment(link)

        fun actionProfileFragmentToAccountsFragment(accountType: AccountType): NavDirections =
            ActionProfileFragmentToAccountsFragment(accountType)

        /**
         * Lets the profile screen return home through the shared action without importing
         * NavigationHomeDirections itself.
         */
        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
    }
}
