/*
 * Holds login form input, per-field error texts and the remember flag.
 */
package com.alrivio.vow.viewmodels.viewstates

data class LoginViewState(
    val login: String?,
    val password: String?,
    val loginError: String?,
    val passwordError: String?,
    val remember: Boolean
)
