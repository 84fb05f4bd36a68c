/*
 * Returns the language code of the system's first locale, or "en" when the system has no locales;
 * any per-app configuration is ignored.
 */
package com.alrivio.vow.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

object LocaleUtils {
    fun getDefaultLanguageId(): String =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration).takeIf { !it.isEmpty }?.get(0)?.language ?: "en"
}
