/*
 * Shows the room id from the navigation arguments on a full-screen screen of its own.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import com.alrivio.vow.databinding.ActivityLargeMeetingIdBinding

class LargeMeetingIdActivity : AppCompatActivity() {
    private val args: LargeMeetingIdActivityArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for full-screen display before the layout is set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val binding = ActivityLargeMeetingIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // args is resolved lazily here from the intent extras, and a missing or null room_id
        // throws.
        binding.meetingIdTextView.text = args.roomId
    }
}
