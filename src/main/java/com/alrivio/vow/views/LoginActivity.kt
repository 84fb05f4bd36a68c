/*
 * Runs the login screen, wiring the text fields, remember checkbox and login button to
 * LoginViewModel. The view model pushes field values, errors, progress and a logged-in flag back
 * through LiveData, and a true logged-in flag opens MainActivityV2 and closes this screen.
 * Credentials passed through intent() are read in onCreate and handed to viewModel.init. A long
 * press on stagingModeView flips the staging flag in CommonSettings. The Rx subscription built in
 * rxSetup lives in disposables until onDestroy clears it.
 */
package com.alrivio.vow.views

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.widget.textChanges
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentLoginBinding
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.setStatusNavigationLight
import com.alrivio.vow.utils.Utils
import com.alrivio.vow.viewmodels.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    companion object {
        private const val EXTRA_USER_NAME = "extra.user_name"
        private const val EXTRA_USER_PASSWORD = "extra.user_password"

        /**
         * Adds extras only when credentials is non-null, so a plain call leaves onCreate reading
         * no credentials from these keys.
         */
        fun intent(context: Context, credentials: Pair<String, String>? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            credentials?.let {
                val (userNema, userPassword) = it
                intent.putExtra(EXTRA_USER_NAME, userNema)
                intent.putExtra(EXTRA_USER_PASSWORD, userPassword)
            }
            return intent
        }

    }

    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Holds the combined text-change subscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: FragmentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        //draw the system bar backgrounds with the default fragment color
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.colorFragmentDefault)
        }
        setStatusNavigationLight(true)

        rxSetup()

        // Only a true value navigates, and finish() keeps back navigation from returning to this
        // screen.
        viewModel.loggedInEvent.observe(this) {
            if (it) {
                startActivity(Intent(this, MainActivityV2::class.java))
                finish()
            }
        }

        // With no extras, init is not called at all; with extras but no credential keys, getString
        // yields null for both.
        intent?.extras?.let {
            val userName = it.getString(EXTRA_USER_NAME)
            val userPassword = it.getString(EXTRA_USER_PASSWORD)
            viewModel.init(userName, userPassword)
        }

        val prefs = CommonSettings(this)
        binding.stagingModeView.setBackgroundColor(
            if (prefs.isStagingMode) {
                getColor(R.color.av_red)
            } else {
                getColor(R.color.colorFragmentDefault)
            }
        )
        // Returning true consumes the long press so no normal click follows it.
        binding.stagingModeView.setOnLongClickListener {
            switchMode(prefs)
            true
        }

        //"hide password" icon click assignment
        var isPasswordHidden = true
        hidePassword(isPasswordHidden)
        binding.hidePasswordIcon.setOnClickListener {
            isPasswordHidden = !isPasswordHidden
            hidePassword(isPasswordHidden)
        }

        //trigger logo motion layout transition when keyboard appeared/disappeared
        keyboardListener {
            if (it) {
                binding.logoMotionView.transitionToEnd()
            } else {
                binding.logoMotionView.transitionToStart()
            }
        }
    }

    private fun hidePassword(value: Boolean) {
        if (value) {
            binding.hidePasswordIcon.setImageResource(R.drawable.ic_password_hidden)
            // TYPE_CLASS_TEXT with the password variation masks the characters, while the
            // visible-password variation below shows them plainly.
            binding.passwordEditText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.hidePasswordIcon.setImageResource(R.drawable.ic_password_open)
            binding.passwordEditText.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * Invokes the callback with true when the keyboard appears and with false when it disappears
     */
    private fun keyboardListener(callback: (Boolean) -> Unit) {
        val decorView = findViewById<View>(android.R.id.content)
        var shouldShow = false
        var lastValue: Int? = null
        decorView.viewTreeObserver.addOnPreDrawListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Keyboard state is inferred from the content view height between pre-draw passes,
            // e.g. 1800 then 1100 reports true and a return to 1800 reports false.
            val newValue = decorView.height

            // The first pass only records a baseline, and shouldShow stops repeated shrinks or
            // growths from firing the callback twice in a row.
            lastValue?.let {
                if (it > newValue && shouldShow.not()) {
                    shouldShow = true
                    callback.invoke(true)
                } else if (it < newValue && shouldShow) {
                    shouldShow = false
                    callback.invoke(false)
                }
            }

            lastValue = newValue
            // Returning true lets every draw proceed, since this listener only observes.
            return@addOnPreDrawListener true
        }
    }

    private fun switchMode(session: CommonSettings) {
        // The new flag is written inside executeTransaction and the view recolored to match, so
        // red marks staging mode.
        val newValue = !session.isStagingMode

        session.executeTransaction {
            session.isStagingMode = newValue
        }

        binding.stagingModeView.setBackgroundColor(
            if (newValue) {
                getColor(R.color.av_red)
            } else {
                getColor(R.color.colorFragmentDefault)
            }
        )
    }

    override fun onDestroy() {
        // Disposing here stops debounced updates from touching the binding after the activity is
        // gone.
        disposables.clear()
        super.onDestroy()
    }

    private fun rxSetup() {
        val userNameInputTexts = binding.userNameEditText.textChanges()
            .map(CharSequence::toString)
            .distinctUntilChanged()

        val passwordInputTexts = binding.passwordEditText.textChanges()
            .map(CharSequence::toString)
            .distinctUntilChanged()

        // Emits once both fields have produced a value, and debounce collapses typing bursts into
        // one update 300 ms after the last change.
        Observables.combineLatest(userNameInputTexts, passwordInputTexts)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateLoginButton() }
            .addTo(disposables)

        // setText runs only when the text differs, which avoids resetting the cursor in a field
        // the user is already editing.
        viewModel.loginStateViewModel.observe(this) { model ->
            if (binding.userNameEditText.text.toString() != model.login) {
                binding.userNameEditText.setText(model.login)
            }

            if (binding.passwordEditText.text.toString() != model.password) {
                binding.passwordEditText.setText(model.password)
            }

            // A null error leaves any earlier error shown, because only non-null values are
            // applied.
            model.loginError?.let { binding.userNameEditText.error = it }
            model.passwordError?.let { binding.passwordEditText.error = it }

            binding.rememberCheckbox.isChecked = model.remember

            updateLoginButton()
        }

        viewModel.errorEvent.observe(this) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.AlertDesc_CantLogin)
                setMessage(it)
                setPositiveButton(android.R.string.ok) { _, _ -> }
            }.show()
        }

        viewModel.loginProgressEvent.observe(this) {
            with(binding) {
                // During progress the label is blanked so the indeterminate spinner is visible;
                // otherwise name is a string resource id.
                loginButton.text = if (it.progress) "" else getString(it.name)
                loginProgressView.visibility = if (it.progress) View.VISIBLE else View.GONE
                loginProgressView.isIndeterminate = it.progress
            }
        }

        binding.loginButton.setOnClickListener {
            Utils.hideKeyboard(this)

            // Trimmed values go to the view model, while updateLoginButton checks untrimmed text,
            // so spaces alone still enable the button.
            val login = binding.userNameEditText.text.toString().trim()
            val password = binding.passwordEditText.text.toString().trim()
            viewModel.login(login, password, binding.rememberCheckbox.isChecked)
        }

        binding.streamButtonContainer.setOnClickListener {
            // Opens the main screen without finishing this one, so back returns here.
            startActivity(Intent(this, MainActivityV2::class.java))
        }
    }

    /**
     * Called from both the debounced text stream and the state observer, so the button follows
     * typing and view-model updates alike.
     */
    private fun updateLoginButton() {
        with(binding) {
            loginButton.isEnabled =
                userNameEditText.text.toString().isNotEmpty()
                        && passwordEditText.text.toString().isNotEmpty()
        }
    }
}
