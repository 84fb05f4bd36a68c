/*
 * Shows a room id in large text above a QR code, in full screen. onCreate reads the navigation
 * arguments, picks the text to encode, and sets the label's text and visibility. It then draws a
 * 700 by 700 QR bitmap with ZXing. If encoding throws, the error is logged, the activity stays
 * open and the image is never set.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.alrivio.vow.databinding.ActivityLargeMeetingIdWithQrBinding
import com.alrivio.vow.prefs.CommonSettings

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class LargeMeetingIdWithQRActivity : Hilt_LargeMeetingIdWithQRActivity() {
    private lateinit var binding: ActivityLargeMeetingIdWithQrBinding
    private lateinit var textviewMeetingId: TextView
    private lateinit var imageviewQRCode: ImageView

    @Inject
    lateinit var settings: CommonSettings

    /**
     * navArgs reads these lazily from the intent extras through fromBundle, so a missing room_id
     * or is_wifi_presenter throws on first access at roomId below.
     */
    private val args: LargeMeetingIdWithQRActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar so the code and id fill the screen.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        binding = ActivityLargeMeetingIdWithQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        textviewMeetingId = binding.meetingIdTextView
        imageviewQRCode = binding.imageviewQrCode

        val roomId = args.roomId
        // A Wi-Fi presenter encodes the bare room id; otherwise the QR code holds the web join link
        val url = if (args.isWifiPresenter) {
            roomId
        } else if (settings.isStagingMode) {
            "https://staging.meeting.example/$roomId"
        } else {
            "https://web.meeting.example/$roomId"
        }

        textviewMeetingId.text = roomId
        // INVISIBLE rather than GONE keeps the label's space, so the QR code does not shift when
        // the name is hidden.
        textviewMeetingId.visibility = if (args.showRoomName) View.VISIBLE else View.INVISIBLE

        try {
            // The matrix is 700 by 700 pixels, and BarcodeEncoder turns each set bit into a dark
            // pixel of the bitmap.
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, 700, 700)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap: Bitmap = barcodeEncoder.createBitmap(bitMatrix)

            imageviewQRCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
