package com.alrivio.vow.views.presenter.remotepresenter

import com.google.firebase.auth.FirebaseUser

/**
 * Keeps the email and password together with the matching FirebaseUser.
 */
data class FirebaseUserWrapper (val email: String, val password: String, val user: FirebaseUser)
