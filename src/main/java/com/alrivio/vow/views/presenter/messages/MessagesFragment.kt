/*
 * Shows a room's messages inside the base stream layout, with the stream button hidden and the
 * room id as the title. When type is "local", it rebuilds a read-only list from the view model's
 * messages on each emission. In any other case it installs an adapter whose star taps write back
 * to the Realtime Database. It then listens for children added under v2/roomId/listener_messages
 * and appends each one to that adapter. The listener and its reference are kept so onDestroyView
 * can detach them. The adapter must be set before the listener is attached, because addMessageToUi
 * casts whatever adapter the RecyclerView holds.
 */
package com.alrivio.vow.views.presenter.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.vow.databinding.FragmentMessagesListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessagesFragment: Hilt_MessagesFragment() {
    lateinit var binding: FragmentMessagesListBinding
    private val args: MessagesFragmentArgs by navArgs()
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var messagesListener: ChildEventListener? = null
    private var messagesReference: DatabaseReference? = null
    /**
     * Child key for the message list under each room node, shared by the reads and the star
     * write-back.
     */
    val listenerMessagesKey = "listener_messages"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Inflated with no parent; the next lines attach its root to the base layout's
        // containerView, and the base view is what gets returned.
        binding = FragmentMessagesListBinding.inflate(LayoutInflater.from(requireContext()))
        baseStreamBinding.streamButton.visibility = View.GONE
        baseStreamBinding.containerView.addView(binding.root)
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseStreamBinding.headerView.titleTextView.text = args.roomId

        viewManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            layoutManager = viewManager
        }
        val database = Firebase.database
        // Only the exact string "local" selects the view-model list; every other value reads from
        // the database.
        if (type ==  "local") {
            initLocalListAdapter()
        } else {
            initRemoteListAdapter(database, args.roomId)
            observeRemoteMessages(database, args.roomId)
        }
    }

    private fun initLocalListAdapter() {
        // Each emission builds a fresh adapter and replaces the old one, so the list is rebuilt
        // whole rather than appended to; stars are forced off and hidden.
        mainViewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            val adapter = MessagesAdapter(true)
            messages.forEach {
                adapter.addMessage(
                    it.id,
                    it.timestamp,
                    it.name,
                    it.message,
                    false
                )
            }
            binding.recyclerView.adapter = adapter
        }
    }

    private fun initRemoteListAdapter(database: FirebaseDatabase, roomId: String) {
        // Overwrites the node keyed by the message's timestamp with all four fields; a message
        // read from key 42 is written back to listener_messages/42, so toggling its star updates
        // that same node.
        val adapter = MessagesAdapter(false) {
            database.getReference("v2")
                .child(roomId)
                .child(listenerMessagesKey)
                .child("${it.timestamp}")
                .setValue(
                    mutableMapOf(
                        "id" to it.id,
                        "message" to it.message,
                        "username" to it.name,
                        "isFavorite" to it.starred
                    )
                )
        }
        binding.recyclerView.adapter = adapter
    }

    private fun observeRemoteMessages(database: FirebaseDatabase, roomId: String) {
        val ref = database.getReference("v2")
            .child(roomId)
            .child(listenerMessagesKey)

        // Only additions reach the UI; the change, removal, move and cancel callbacks do nothing.
        val listener: ChildEventListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                addMessageToUi(dataSnapshot)
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        }
        // Firebase calls onChildAdded once for every existing child and then for each new one, so
        // the list first loads the room's history and then follows new messages.
        ref.addChildEventListener(listener)
        messagesListener = listener
        messagesReference = ref
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeMessagesListener()
    }

    private fun removeMessagesListener() {
        // Both fields stay null in local mode, so nothing is removed there.
        if (messagesReference != null && messagesListener != null) {
            messagesReference?.removeEventListener(messagesListener!!)
        }
    }

    private fun addMessageToUi(dataSnapshot: DataSnapshot) {
        // The node key is used as the message timestamp and must parse as a Long; a non-numeric
        // key throws NumberFormatException, and a non-map value throws IllegalArgumentException.
        val key: Long = dataSnapshot.key?.toLong() ?: throw IllegalArgumentException("key not found")
        val value = dataSnapshot.value as? HashMap<String, Any>
            ?: throw IllegalArgumentException("values can't be null")
        val adapter = binding.recyclerView.adapter as MessagesAdapter
        // id, username and message are cast to String and throw if one is missing or has another
        // type, while a missing isFavorite counts as not starred.
        adapter.addMessage(
            value["id"] as String,
            key,
            value["username"] as String,
            value["message"] as String,
            value["isFavorite"] as? Boolean ?: false
        )

        // Scrolls to the last row after a 200 ms delay; with 5 messages it scrolls to index 4.
        binding.recyclerView.postDelayed({
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }, 200)
    }
}
