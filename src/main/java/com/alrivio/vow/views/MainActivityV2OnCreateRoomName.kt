package com.alrivio.vow.views

import android.view.ViewGroup
import android.widget.TextView

import com.alrivio.vow.R

/**
 * String callback that writes each received value into the room_name TextView inside the captured
 * room view.
 */
internal class MainActivityV2OnCreateRoomName(
    private val roomView: ViewGroup
) : (String) -> Unit {
    override fun invoke(it: String) {
        roomView.findViewById<TextView>(R.id.room_name).text = it
    }
}
