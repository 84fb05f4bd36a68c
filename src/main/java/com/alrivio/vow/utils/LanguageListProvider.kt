/*
 * Loads a JSON list of languages from the app's assets once, at construction. It replaces each
 * item's icon with a drawable chosen by its code, then builds maps so callers can look up a
 * language by code or by name. All lookups read the same list, which never changes after init.
 */
package com.alrivio.vow.utils

import android.content.Context
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.R
import com.alrivio.vow.views.accounts.LanguageItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer

class LanguageListProvider @Inject constructor (@ApplicationContext context: Context) {
    private val languagesJson = "languages_list"
    private val languageItems: List<LanguageItem>

    init {
        // The whole asset is read into memory, and a missing or unreadable asset makes the
        // constructor throw.
        val jsonString = context.assets.open(languagesJson).bufferedReader().use {
            it.readText()
        }

        // icon is always set from the code and replaces any value in the JSON. Unknown codes
        // get the generic translation drawable.
        languageItems = jsonSerializer.decodeFromString(ListSerializer(LanguageItem.serializer()), jsonString).map {
            item -> item.copy(icon = flagImage(item.code))
        }
    }

    /**
     * These initializers run after the init block because Kotlin runs initializers in declaration
     * order, so languageItems is already set here. With associateBy, the last item wins when two
     * share a code or name.
     */
    private val languageItemMapByCode: Map<String,LanguageItem> = languageItems.associateBy({it.code}, {it})
    private val languageItemMapByName: Map<String,LanguageItem> = languageItems.associateBy({it.name}, {it})

    companion object {
        const val LIVE = "Live"
    }

    fun allLanguages(): List<LanguageItem> = languageItems

    fun languageForCode(languageCode: String): LanguageItem? {
        return languageItemMapByCode[languageCode]
    }

    fun languageForName(languageName: String): LanguageItem? {
        return languageItemMapByName[languageName]
    }

    /**
     * Names come back in the same order as the JSON list.
     */
    fun filteredLanguageNames(predicate: (LanguageItem) -> Boolean): List<String> {
        return languageItems.filter {predicate(it)}.map { it.name }
    }

    private fun flagImage(code: String): Int {
        return when(code) {
            "am" -> {R.drawable.flag_am}
            "ar" -> {R.drawable.flag_ar}
            "bg" -> {R.drawable.flag_bg}
            "ca" -> {R.drawable.flag_cat}
            "cs" -> {R.drawable.flag_cs}
            "da" -> {R.drawable.flag_da}
            "de" -> {R.drawable.flag_de}
            "en" -> {R.drawable.flag_en}
            "es" -> {R.drawable.flag_es}
            "fi" -> {R.drawable.flag_fi}
            "fr" -> {R.drawable.flag_fr}
            "he" -> {R.drawable.flag_he}
            "hr" -> {R.drawable.flag_hr}
            "hu" -> {R.drawable.flag_hu}
            "it" -> {R.drawable.flag_it}
            "ja" -> {R.drawable.flag_ja}
            "ko" -> {R.drawable.flag_ko}
            "lb" -> {R.drawable.flag_lb}
            "nl" -> {R.drawable.flag_nl}
            "no" -> {R.drawable.flag_no}
            "pl" -> {R.drawable.flag_pl}
            "pt" -> {R.drawable.flag_pt}
            "ro" -> {R.drawable.flag_ro}
            "ru" -> {R.drawable.flag_ru}
            "sl" -> {R.drawable.flag_sl}
            "sv" -> {R.drawable.flag_sv}
            "tr" -> {R.drawable.flag_tr}
            "zh" -> {R.drawable.flag_zh}
            "zz" -> {R.drawable.flag_zz}
            else -> {R.drawable.translation}
        }
    }
}
