/*
 * Builds a plain-text ACTION_SEND intent carrying the username and password, then opens it through
 * a system chooser so the user picks the receiving app.
 */
package com.alrivio.vow.views.accounts

import android.content.Context
import android.content.Intent

import com.alrivio.vow.R

fun share(context: Context, username: String, password: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.Label_ShareMessage))
        putExtra(Intent.EXTRA_TEXT, "Username and password:\n${username}\n${password}")
    }

    val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.Title_ShareSheet))
    context.startActivity(shareIntent)
}
