/*
 * Keeps the presenter and listener Firebase users in one shared singleton and wraps a few Firebase
 * Auth and Realtime Database calls. Each delete method removes the remote user, then drops the
 * stored wrapper.
 */
package com.alrivio.vow.repositories

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.vow.views.presenter.remotepresenter.FirebaseUserWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRepository @Inject constructor() {

    var firebasePresenterUser: FirebaseUserWrapper? = null
    var firebaseListenerUser: FirebaseUserWrapper? = null

    // Function forms of the accessors, as the presenter calls them.
    @JvmName("listenerUser")
    fun getFirebaseListenerUser() = firebaseListenerUser

    /**
     * JvmName renames these functions so they don't clash with the JVM accessors Kotlin already
     * generates for the properties.
     */
    @JvmName("putListenerUser")
    fun setFirebaseListenerUser(user: FirebaseUserWrapper?) {
        firebaseListenerUser = user
    }

    @JvmName("putPresenterUser")
    fun setFirebasePresenterUser(user: FirebaseUserWrapper?) {
        firebasePresenterUser = user
    }

    fun deleteListenerUser(){
        // delete() runs only when both the wrapper and its user are non-null; the field is cleared
        // without waiting for the delete to finish.
        firebaseListenerUser?.user?.delete()
        firebaseListenerUser = null
    }

    fun deletePresenterUser(){
        firebasePresenterUser?.user?.delete()
        firebasePresenterUser = null
    }


    fun clearRoomMessages(roomId:String){
        Firebase.database.getReference(DATABASE_ROOT_NODE)
            .child(roomId)
            .removeValue()
    }

    fun signOutUser(){
        // Signs out the current FirebaseAuth session but leaves both stored wrappers set.
        FirebaseAuth.getInstance().signOut()
    }

    companion object{
        const val DATABASE_ROOT_NODE = "v2"
    }

}
