/*
 * Shows a fixed list of rooms, one row each, with the room id as the title. Tapping a row calls
 * openRoomListener with that row's room. Tapping its details view calls openRoomDetails with the
 * same room.
 */
package com.alrivio.vow.views.createstream.remote

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.databinding.RoomListItemBinding
import com.alrivio.vow.rest.models.RoomModel

class RoomsAdapter(
    private val rooms: List<RoomModel>,
    val openRoomListener: (RoomModel) -> Unit,
    val openRoomDetails: (RoomModel) -> Unit
) :
    RecyclerView.Adapter<RoomsAdapter.ViewHolder>() {

    class ViewHolder(val view: RoomListItemBinding) : RecyclerView.ViewHolder(view.root) {
        val titleTextView: TextView = view.textView
    }

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    lateinit var binding: RoomListItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = RoomListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount() = rooms.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = rooms[position]
        holder.titleTextView.text = item.getId()
        // Listeners are set again on every bind, so a recycled holder calls back with the item it
        // now shows, not an earlier one.
        holder.view.root.setOnClickListener { openRoomListener(item) }
        holder.view.roomDetailsView.setOnClickListener { openRoomDetails(item) }
    }
}
