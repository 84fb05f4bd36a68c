package com.alrivio.vow.views

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.alrivio.vow.databinding.FragmentSplashBinding
import com.alrivio.vow.utils.FirebaseUtils
import com.alrivio.vow.views.voxbox.BoxMainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher screen. A dynamic link with credentials opens the login screen, which logs in with
 * them; a VoxBox link opens the box screen; otherwise the stored login flag picks the main or the
 * login screen.
 */
@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    private val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentSplashBinding.inflate(layoutInflater).root)

        // FirebaseUtils calls neither callback when the intent carries no link, so a plain launch
        // routes at once.
        if (intent?.data == null) {
            openDefault()
            return
        }
        FirebaseUtils.fetchCreds(intent, { params ->
            open(LoginActivity.intent(this, params[0] to params[1]))
        }, { credsError ->
            FirebaseUtils.fetchVoxBox(intent, { params ->
                open(BoxMainActivity.intent(this, params[0]))
            }, { boxError ->
                Log.d("SplashScreenActivity", "No deep link: $credsError; $boxError")
                openDefault()
            })
        })
    }

    private fun openDefault() {
        open(
            if (viewModel.isLoggedIn()) Intent(this, MainActivityV2::class.java)
            else LoginActivity.intent(this)
        )
    }

    private fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
