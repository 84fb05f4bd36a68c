/*
 * Confirm handler for the close-stream dialog. It reads the clear-history checkbox and erases the
 * room's remote data when the box is ticked, then passes the choice on and closes the dialog.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.appcompat.app.AlertDialog
import com.alrivio.vow.databinding.CloseStreamDialogViewBinding

internal class CloseStreamConfirmAction(private val dialogBinding: CloseStreamDialogViewBinding, private val fragment: PresenterFragment, private val action: (Boolean) -> Unit) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        val clearHistory = dialogBinding.clearHistoryCheckbox.isChecked
        if (dialogBinding.clearHistoryCheckbox.isChecked) {
            fragment.viewModel.eraseFirebase(fragment.args.roomId)
        }
        // The callback gets the checkbox value whether or not erasure ran.
        action.invoke(clearHistory)
        dialog.dismiss()
    }
}
