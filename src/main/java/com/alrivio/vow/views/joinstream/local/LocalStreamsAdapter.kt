/*
 * Shows each discovered stream name as a row and reports taps to the caller's listener as a list
 * position. That position is the one the view model uses as an index into its service list.
 * ListAdapter diffs each submitted list on a background thread using DiffCallback and then updates
 * only the rows that changed.
 */
package com.alrivio.vow.views.joinstream.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.databinding.LocalStreamListItemV2Binding

class LocalStreamsAdapter(val itemClickListener: (Int) -> Unit) :
    ListAdapter<String, LocalStreamsAdapter.StreamViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamViewHolder {
        val binding = LocalStreamListItemV2Binding.inflate(LayoutInflater.from(parent.context))
        return StreamViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: StreamViewHolder, position: Int) {
        val roomName = getItem(position)
        holder.titleTextView.text = roomName
        // The position is read at click time rather than captured at bind, because rows can shift
        // after binding without being rebound; NO_POSITION means the row is being removed, so the
        // tap is dropped.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                itemClickListener.invoke(currentPosition)
            }
        }
    }

    inner class StreamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.stream_text_view)
    }

    /**
     * A name string has no identity beyond its text, so item and content checks use the same
     * equality test.
     */
    object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

}
