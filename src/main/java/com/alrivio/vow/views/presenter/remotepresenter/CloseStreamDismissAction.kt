/*
 * Dialog callback that closes the dialog without doing anything else.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.appcompat.app.AlertDialog

internal object CloseStreamDismissAction : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
