/*
 * Wraps one private SharedPreferences file with typed get and set. set joins any
 * executeTransaction already open on the same thread and otherwise applies its write alone.
 * Because the editor is kept per thread, a nested transaction writes into the outer one, and only
 * the outermost applies.
 */
package com.alrivio.vow.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file. Writes made inside executeTransaction share one editor, applied
 * when the outermost transaction ends; a set() outside any transaction is applied at once.
 */
abstract class BaseSettings(context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val openEditor = ThreadLocal<SharedPreferences.Editor?>()

    abstract fun clear()

    fun getEditor(): SharedPreferences.Editor = openEditor.get() ?: preferences.edit()

    fun executeTransaction(action: (SharedPreferences.Editor) -> Unit) {
        // Nested call: run the action on the outer editor and leave applying to the outer
        // transaction.
        openEditor.get()?.let { return action(it) }
        val editor = preferences.edit()
        openEditor.set(editor)
        try {
            action(editor)
        } finally {
            // Done in finally, so an action that throws still clears this thread's editor; the
            // writes made before the throw are still applied.
            openEditor.remove()
            editor.apply()
        }
    }

    /**
     * The default's runtime type picks the getter: Boolean, Int, else String, so a null default
     * reads a string.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        else -> preferences.getString(key, defaultValue as String?)
    } as T

    fun <T> set(key: String, value: T) = executeTransaction {
        when (value) {
            is Boolean -> it.putBoolean(key, value)
            is Int -> it.putInt(key, value)
            else -> it.putString(key, value as String?)
        }
    }
}
