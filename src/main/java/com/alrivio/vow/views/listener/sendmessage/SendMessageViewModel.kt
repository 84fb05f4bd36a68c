/*
 * Holds the send-message form state and reports loss of connection. init must run first: it seeds
 * the state from the saved sender name and registers a forever observer on the repository's
 * connection flag, which onCleared removes. updateTitleAndMessage publishes new state only when a
 * length changes, and goBackToMessagesList signals the view after a pause.
 */
package com.alrivio.vow.views.listener.sendmessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.StreamingRepository
import com.alrivio.vow.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendMessageViewModel @Inject constructor(
    private val settings: CommonSettings,
    private val streamingRepository: StreamingRepository
) : ViewModel() {

    val sendMessageState = MutableLiveData<SendMessageState>()
    val connectionLostLiveData = SingleLiveEvent<Boolean>()
    val showMessages = SingleLiveEvent<Unit>()

    /**
     * Only a false value is forwarded, and postValue lets the update arrive from any thread.
     */
    var connectedObserver: Observer<Boolean> = Observer {
        if (!it) connectionLostLiveData.postValue(true)
    }

    fun init() {
        val state = SendMessageState(
            settings.senderName,
            enable = settings.senderName.isNotEmpty()
        )
        sendMessageState.value = state

        streamingRepository.sharedConnectedState.observeForever(connectedObserver)
    }

    fun updateTitleAndMessage(title: String, message: String) {
        // Only the lengths are compared, so an edit that keeps both lengths, such as replacing a
        // single letter, publishes nothing.
        if (sendMessageState.value?.titleLength == title.length && sendMessageState.value?.messageLength == message.length) return

        val state = SendMessageState(
            title,
            title.length,
            message.length,
            enable = title.isNotBlank() && message.isNotBlank()
        )
        sendMessageState.value = state
    }

    fun saveSenderName(senderName: String) {
        settings.executeTransaction {
            settings.senderName = senderName
        }
    }

    override fun onCleared() {
        super.onCleared()
        streamingRepository.sharedConnectedState.removeObserver(connectedObserver)
    }

    fun goBackToMessagesList() {
        // This runs off the main thread, so the signal is sent with postValue instead of by
        // setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000L) // ms
            showMessages.postValue(Unit)
        }
    }
}
