// A stand-in for Firebase Authentication (firebase-auth), not served here and its service can't be had: e-mail and
// password accounts kept in memory for the process; a wrong password or a taken e-mail fails the Task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, FirebaseUser>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * This and signInWithEmailAndPassword return a Task that is already finished and holds the
     * FirebaseUser itself. The real methods give a Task<AuthResult> that completes later. A taken
     * e-mail fails here with IllegalStateException, not FirebaseAuthUserCollisionException.
     */
    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> {
        if (email in accounts) return Tasks.forException(IllegalStateException("The e-mail address is already in use"))
        val user = FirebaseUser(email, password)
        accounts[email] = user
        currentUser = user
        return Tasks.forResult(user)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> {
        val user = accounts[email]?.takeIf { it.password == password }
            ?: return Tasks.forException(IllegalArgumentException("Wrong e-mail or password"))
        currentUser = user
        return Tasks.forResult(user)
    }

    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun delete(user: FirebaseUser) {
        accounts.remove(user.email)
        if (currentUser === user) currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val email: String, internal val password: String) {
    @Volatile
    var displayName: String? = null
        private set

    fun delete(): Task<Void> {
        FirebaseAuth.getInstance().delete(this)
        return Tasks.forResult(null)
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        return Tasks.forResult(null)
    }
}

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun build() = UserProfileChangeRequest(displayName)
    }
}
