// A stand-in for the Realtime Database Kotlin extension (firebase-database-ktx), not served here:
// Firebase.database gives the process's in-memory database.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.instance
