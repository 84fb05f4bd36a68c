/*
 * Relays Firebase child events to the listener view model. Only additions act: each added child's
 * value is handed on as a map from a coroutine on the view model's files dispatcher. A cancelled
 * listener posts a fixed critical error message. Change, removal and move events are ignored.
 */
package com.alrivio.vow.views.listener

import androidx.lifecycle.viewModelScope
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.coroutines.launch

class FirebaseFilesListener(private val viewModel: ListenerViewModel) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        viewModel.viewModelScope.launch(viewModel.filesDispatcher) {
            // A null or non-map snapshot value throws inside the launched coroutine, not in this
            // Firebase callback.
            viewModel.addMessageToUi(
                snapshot.value as? HashMap<String, Any?> ?: throw IllegalArgumentException("values can't be null"),
                true
            )
        }
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        // do nothing
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        // do nothing
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        // do nothing
    }

    override fun onCancelled(error: DatabaseError) {
        // postValue can be called off the main thread; the text shown is always this connection
        // hint.
        viewModel.criticalErrorLivaData.postValue("Please check your internet connection")
    }
}
