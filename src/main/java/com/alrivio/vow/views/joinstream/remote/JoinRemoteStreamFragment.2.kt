package com.alrivio.vow.views.joinstream.remote

import android.widget.EditText

/**
 * Snapshot of the field's current text; an empty field yields an empty string.
 */
val EditText.string: String
    get() = this.text.toString()
