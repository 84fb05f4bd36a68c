/*
 * Creates a Firebase Auth account with the given email and password, then sets that account's
 * display name to roomId. Each callback-based Task is bridged into a suspension, so the profile
 * update starts only after account creation has resumed with a user.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun createFirebaseUserWrapper(
  firebaseAuth: FirebaseAuth,
  randomEmail: String,
  randomPassword: String,
  roomId: String
): FirebaseUserWrapper {
  val pair = suspendCoroutine<FirebaseUserWrapper> { cont ->
    // The complete listener also receives failures, so it is the only one that resumes.
    firebaseAuth.createUserWithEmailAndPassword(randomEmail, randomPassword)
      .addOnCompleteListener { task ->
        if (task.isSuccessful) {
          // A successful task with no current user fails the call, and the labelled return keeps
          // the continuation from being resumed a second time.
          val user = firebaseAuth.currentUser ?: run {
            cont.resumeWithException(IllegalStateException("Unable to start stream"))
            return@addOnCompleteListener
          }

          cont.resume(FirebaseUserWrapper(randomEmail, randomPassword, user))

        } else {
          // If the task reports no exception of its own, a generic connection message is used
          // instead.
          cont.resumeWithException(
            task.exception
              ?: IllegalStateException("Unable to start stream. Please check internet connection")
          )
        }
      }
  }

  // The continuation is passed to three listener objects, and this suspension ends only when one
  // of them resumes it.
  suspendCoroutine<Unit> { cont ->
    pair.user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(roomId).build())
      .addOnSuccessListener(CreateFirebaseUserSuccess(cont))
      .addOnFailureListener(CreateFirebaseUserFailure(cont))
      .addOnCanceledListener(CreateFirebaseUserCanceled(cont))
  }

  // The wrapper comes from the creation step.
  return pair
}
