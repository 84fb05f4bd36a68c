/*
 * Kinds of account passed as a navigation argument to the account screens.
 */
package com.alrivio.vow.views.accounts

enum class AccountType {
  OTHER,
  TRANSLATOR
}
