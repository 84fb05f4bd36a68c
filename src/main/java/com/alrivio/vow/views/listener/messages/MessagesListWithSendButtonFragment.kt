/*
 * Shows the messages of one room in a RecyclerView placed inside the base stream layout, with a
 * button that opens the send-message screen for the same room and type. When type is "local" the
 * list is rebuilt from the view model's LiveData on each emission. Otherwise an empty adapter is
 * installed, and a Firebase child listener on v2/<roomId>/listener_messages appends each incoming
 * message whose id equals the current user's id. The reference and the listener are kept in fields
 * so that onDestroyView can detach the listener. binding must be inflated in onCreateView before
 * onViewCreated or any callback touches it.
 */
package com.alrivio.vow.views.listener.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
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
import com.alrivio.vow.databinding.FragmentMessagesListWithSendButtonBinding
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.views.presenter.messages.MessagesAdapter
import com.alrivio.vow.views.presenter.messages.MessagesFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MessagesListWithSendButtonFragment : Hilt_MessagesListWithSendButtonFragment() {

    private val args: MessagesFragmentArgs by navArgs()

    lateinit var binding: FragmentMessagesListWithSendButtonBinding
    /**
     * Name of the child node under each room that holds its messages in the database path.
     */
    private val listenerMessagesKey = "listener_messages"

    private lateinit var viewManager: RecyclerView.LayoutManager


    @Inject
    lateinit var settings: CommonSettings

    /**
     * Both fields are set only by observeMessages, so in local mode they stay null and
     * removeMessagesListener does nothing.
     */
    private var messagesReference: DatabaseReference? = null
    private var messagesListener: ChildEventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).also {
        // The binding is inflated without a parent and then attached to the base layout's
        // containerView, so this fragment's content sits inside the inherited stream screen.
        binding = FragmentMessagesListWithSendButtonBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        baseStreamBinding.streamButton.visibility = View.GONE
        baseStreamBinding.containerView.addView(binding.root)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseStreamBinding.headerView.titleTextView.text = args.roomId
        viewManager = LinearLayoutManager(requireContext())
        binding.apply {
            recyclerView.apply {
                layoutManager = viewManager
            }
        }

        // type is not declared in this class, so it is inherited; any value other than exactly
        // "local" takes the remote path.
        if (type == "local") {
            initLocalListAdapter()
        } else {
            initRemoteListAdapter()
            observeMessages(Firebase.database, args.roomId)
        }

        setSendButtonClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeMessagesListener()
    }

    private fun setSendButtonClickListener() {
        binding.sendMessageButton.setOnClickListener {
            findNavController().navigate(
                MessagesListWithSendButtonFragmentDirections.actionMessagesListWithSendButtonFragmentToSendMessageFragment(
                    args.roomId,
                    type
                )
            )
        }
    }

    private fun initLocalListAdapter() {
        // A new adapter is built for each emission and swapped in, so the list mirrors the latest
        // emitted list instead of accumulating entries; starred is always false here, and
        // messages!! throws if the LiveData emits null.
        mainViewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            val adapter = MessagesAdapter(true)

            messages!!.forEach { message ->
                adapter.addMessage(
                    id = message.id,
                    timestamp = message.timestamp,
                    name = message.name,
                    message = message.message,
                    starred = false
                )
            }

            binding.recyclerView.adapter = adapter
        }
    }


    private fun initRemoteListAdapter() {
        // The list starts empty; onChildAdded casts whatever adapter is set to MessagesAdapter, so
        // this must run before observeMessages registers the listener.
        binding.recyclerView.adapter = MessagesAdapter(true)

    }

    private fun removeMessagesListener() {
        // The listener is detached only when both fields are set, and the fields are not cleared
        // afterwards.
        if (messagesReference != null && messagesListener != null) {
            messagesReference!!.removeEventListener(messagesListener!!)
        }
    }

    private fun observeMessages(
        database: FirebaseDatabase,
        roomId: String
    ) {
        val messagesReference = database
            .getReference("v2")
            .child(roomId)
            .child(listenerMessagesKey)

        // addChildEventListener returns the listener it was given, so the field holds the same
        // object that removeMessagesListener later detaches.
        messagesListener = messagesReference
            .addChildEventListener(object : ChildEventListener {

                override fun onChildAdded(
                    dataSnapshot: DataSnapshot, previousChildName: String?
                ) {
                    // The child key is parsed as the timestamp, so a key such as "123" gives 123;
                    // a non-numeric key makes toLong throw NumberFormatException.
                    val timestamp = dataSnapshot.key?.toLong() ?: throw IllegalArgumentException("key not found")
                    val message = dataSnapshot.value as? HashMap<Any, Any> ?: throw IllegalArgumentException("values can't be null")
                    // The "id", "username" and "message" values must be strings or a
                    // ClassCastException is thrown, while "isFavorite" is optional and falls back
                    // to false.
                    val id = message["id"] as String
                    // Only messages sent by the current user are shown
                    if (id != settings.userId()) {
                        return
                    }
                    val adapter = binding.recyclerView.adapter as MessagesAdapter

                    adapter.addMessage(
                        id = id,
                        timestamp = timestamp,
                        name = message["username"] as String,
                        message = message["message"] as String,
                        starred = message["isFavorite"] as? Boolean ?: false,
                    )


                    // Scrolling waits 200 ms and then goes to the last row, so with 5 items it
                    // scrolls to position 4.
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    }, 200L)
                }

                // Edits, removals, moves and cancellation are ignored, so the list only ever grows
                // while the listener is attached.
                override fun onChildChanged(
                    dataSnapshot: DataSnapshot, previousChildName: String?
                ) {
                }

                override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                }

                override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
        // The local val shadows the field, and it is stored only after the listener has been
        // registered.
        this.messagesReference = messagesReference
    }



}
