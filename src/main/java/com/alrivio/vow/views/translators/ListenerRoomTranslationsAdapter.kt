/*
 * Shows a fixed list of RoomInfo rows in a RecyclerView and reports taps on them. The adapter
 * creates holders through ViewHolder.instance and passes the click callback along.
 * onBindViewHolder hands each position's RoomInfo to setRoom, which stores it. Each row's click
 * listener therefore reports whichever room was bound to that holder last.
 */
package com.alrivio.vow.views.translators

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.databinding.RoomTranslationListItemBinding
import com.alrivio.vow.utils.getLayoutInflater
import com.alrivio.vow.utils.toDp

class ListenerRoomTranslationsAdapter(
    private val rooms: List<RoomInfo>,
    private val clickListener: (RoomInfo) -> Unit
) : RecyclerView.Adapter<ListenerRoomTranslationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.instance(parent, clickListener)
    }

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setRoom(rooms[position])
    }

    class ViewHolder(
        binding: RoomTranslationListItemBinding,
        clickListener: (RoomInfo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private val textviewName = binding.translationNameView
        private val imageviewIcon = binding.translationImageView
        /**
         * Stays null until the first setRoom, so a click before binding does nothing; when a
         * holder is recycled, the next bind overwrites it.
         */
        private var room: RoomInfo? = null

        init {
            itemView.setOnClickListener {
                room?.let { room -> clickListener(room) }
            }
        }

        fun setRoom(room: RoomInfo) {
            this.room = room
            textviewName.text = room.roomName
            imageviewIcon.setImageResource(room.icon)

            // Rooms named "Live" in any letter case get 5 dp of icon padding and all others get 10
            // dp. The padding is reset on every bind, so a recycled row never keeps the previous
            // room's padding.
            val padding = if (room.roomName.equals(
                    "Live",
                    ignoreCase = true
                )
            ) 5.toDp(itemView.context) else 10.toDp(itemView.context)
            imageviewIcon.setPadding(padding, padding, padding, padding)
        }

        companion object {
            fun instance(
                parent: ViewGroup,
                clickListener: (RoomInfo) -> Unit
            ): ViewHolder {
                // Inflating with the parent but attachToRoot false gives the row RecyclerView
                // layout params while leaving attachment to the RecyclerView.
                val binding =
                    RoomTranslationListItemBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                return ViewHolder(binding, clickListener)
            }
        }
    }
}
