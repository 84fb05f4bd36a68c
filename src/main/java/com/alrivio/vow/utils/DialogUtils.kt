/*
 * Builds and immediately shows AlertDialogs: a single-button notice, an OK/Cancel confirmation, a
 * three-button rating prompt and a custom-layout dialog. Each method creates its own
 * AlertDialog.Builder from the given context and calls show() itself, so callers only supply text
 * and callbacks. Only createDialog returns the dialog, because its buttons do not dismiss it on
 * their own.
 */
package com.alrivio.vow.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.alrivio.vow.R
import com.alrivio.vow.databinding.LayoutBaseDialogBinding

object DialogUtils {
    /**
     * A null title or message is passed straight to the builder, and the single OK button only
     * dismisses, with no callback.
     */
    fun showOkDialog(
        context: Context,
        title: String? = null,
        message: String? = null
    ) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.BtnTitle_OK) { dialog, _ -> dialog.dismiss() }
        dialogBuilder.show()
    }

    /**
     * The positive button runs okButton before dismissing. The Cancel button runs cancelButton
     * only when one was given and dismisses either way. okButtonTitle lets a caller relabel the
     * positive button, while Cancel keeps its fixed label.
     */
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        @StringRes okButtonTitle: Int = R.string.BtnTitle_OK,
        okButton: () -> Unit,
        cancelButton: (() -> Unit)? = null
    ) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(okButtonTitle) { dialog, _ ->
            okButton()
            dialog.dismiss()
        }
        dialogBuilder.setNegativeButton(R.string.BtnTitle_Cancel) { dialog, _ ->
            cancelButton?.invoke()
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    /**
     * Unlike showDialog, each button dismisses first and then runs its callback. Sure also calls
     * IntentUtils.openPlayGoogleRateApp before dismissing, so onSure runs only after that call
     * returns.
     */
    fun showPlayGoogleRateDialog(
        context: Context,
        onAlreadyDone: () -> Unit,
        onSure: () -> Unit,
        onLaterCallback: () -> Unit
    ) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.AlertTitle_RateApp)
        dialogBuilder.setMessage(R.string.AlertDesc_RateApp)
        dialogBuilder.setPositiveButton(R.string.Alert_ButtonSure) { dialog, _ ->
            IntentUtils.openPlayGoogleRateApp(context)
            dialog.dismiss()
            onSure()
        }
        dialogBuilder.setNeutralButton(R.string.Alert_ButtonLater) { dialog, _ ->
            dialog.dismiss()
            onLaterCallback()
        }
        dialogBuilder.setNegativeButton(R.string.Alert_ButtonAlready) { dialog, _ ->
            dialog.dismiss()
            onAlreadyDone()
        }
        dialogBuilder.show()
    }

    fun createDialog(
        context: Context,
        title: String,
        subtitle: String?,
        okButton: String,
        cancelButton: String,
        okListener: (dialog: AlertDialog) -> Unit,
        cancelListener: (dialog: AlertDialog) -> Unit,
        bodyView: View? = null
    ): AlertDialog {
        // A fresh binding is inflated on every call, so subTitle starts at its layout default and
        // only the null case has to hide it.
        val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val dialogBinding = LayoutBaseDialogBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.title.text = title

        if (subtitle == null) {
            dialogBinding.subTitle.visibility = View.GONE
        } else {
            dialogBinding.subTitle.text = subtitle
        }
        dialogBinding.createTextView.text = okButton
        dialogBinding.cancelTextView.text = cancelButton

        bodyView?.let {
            dialogBinding.viewContainer.addView(it)
        }
        // The click listeners are set after show() because they pass the shown AlertDialog to the
        // callbacks. Neither listener dismisses it, so okListener and cancelListener must call
        // dismiss() themselves to close the dialog.
        val alertDialog = dialogBuilder.show()

        dialogBinding.createTextView.setOnClickListener {
            okListener(alertDialog)
        }
        dialogBinding.cancelTextView.setOnClickListener {
            cancelListener(alertDialog)
        }

        return alertDialog
    }
}
