/*
 * Shows chat messages in a RecyclerView, one row each with sender, text, an HH:mm time and a star
 * button. The adapter owns its list, which only grows through addMessage, and each append notifies
 * just the new row. Tapping a star flips the flag on the stored MessageState in place, hands that
 * state to the optional callback, then redraws every row. hideStarredFlag hides the star button on
 * all rows.
 */
package com.alrivio.vow.views.presenter.messages

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.databinding.MessageListItemBinding
import com.alrivio.vow.utils.getLayoutInflater
import com.alrivio.vow.viewmodels.viewstates.MessageState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessagesAdapter(val hideStarredFlag: Boolean, val onStarredMessage: ((message: MessageState) -> Unit)? = null
) : RecyclerView.Adapter<MessagesAdapter.MyViewHolder>() {

    private val messages: MutableList<MessageState> = mutableListOf()
    /**
     * Locale.US keeps the hour and minute digits the same whatever the device locale is; this
     * formatter is used only while binding rows.
     */
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.US)

    class MyViewHolder(private val binding: MessageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nameTextView = binding.nameTextView
        val messageTextView = binding.messageTextView
        val starredImageButton = binding.favoriteImageButton
        val date = binding.date

        companion object {
            fun instance(parent: ViewGroup): MyViewHolder {

                val binding = MessageListItemBinding.inflate(parent.getLayoutInflater(), parent, false)

                val textView = MyViewHolder(binding)
                return textView
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MyViewHolder {
        return MyViewHolder.instance(parent)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.nameTextView.text = messages[position].name
        holder.messageTextView.text = messages[position].message
        holder.starredImageButton.setImageResource(if (messages[position].starred) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
        // The listener reads messages[position] using the position captured when the row was
        // bound; notifyDataSetChanged then rebinds every row, so the icon shows the flipped flag
        // and each row gets a fresh listener.
        holder.starredImageButton.setOnClickListener {
            messages[position].starred = !messages[position].starred
            onStarredMessage?.let { it(messages[position]) }
            notifyDataSetChanged()
        }
        // A timestamp of 0 leaves the time blank instead of formatting the epoch start.
        holder.date.text =
            if (messages[position].timestamp == 0L) "" else dateFormat.format(
                Date(messages[position].timestamp)
            )
        holder.starredImageButton.visibility = if (!hideStarredFlag) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = messages.size

    fun addMessage(
        id: String,
        timestamp: Long,
        name: String,
        message: String,
        starred: Boolean
    ) {
        messages += MessageState(id, timestamp, name, message, starred)
        // The new item is always last, so after a list of 3 grows to 4 only position 3 is
        // announced as inserted.
        notifyItemInserted(messages.size - 1)
    }
}
