/*
 * Dialog callback that only dismisses the dialog it is handed.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.appcompat.app.AlertDialog

internal object AudioDialogDismissAction : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) { dialog.dismiss() }
}
