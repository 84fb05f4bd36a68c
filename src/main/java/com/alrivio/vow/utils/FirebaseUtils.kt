/*
 * Reads a pending Firebase Dynamic Link from an incoming Intent and turns its path into string
 * parameters. The two public entry points differ only in the required path prefix and the parser.
 * Both hand off to fetch, which strips the prefix, Base64-decodes the rest, splits it with the
 * parser and reports through success or error. Results arrive later on the Task listeners, not
 * when the public call returns.
 */
package com.alrivio.vow.utils

import android.content.Intent
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import java.nio.charset.Charset

object FirebaseUtils {
    /**
     * Every parse failure, including a bad Base64 payload or too few parts, is caught here and
     * passed to error with the exception's message. When the task succeeds with null link data,
     * neither success nor error is called.
     */
    private fun fetch(
        task: Task<PendingDynamicLinkData>,
        success: (params: Array<String>) -> Unit,
        error: (errorMessage: String) -> Unit,
        prefix: String,
        parserFunc: (String) -> Array<String>
    ) {
        task.addOnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData != null) {
                try {
                    val deepLinkStr = pendingDynamicLinkData.link?.path
                    // For example, a path "/qr/<payload>" starts with "/qr/", which leaves
                    // "<payload>" to decode. A path starting "/qr_box/" does not start with
                    // "/qr/", so neither prefix accepts the other's links.
                    if (deepLinkStr != null && deepLinkStr.startsWith(prefix)) {
                        val data = Base64.decode(
                            deepLinkStr.replaceFirst(prefix.toRegex(), ""),
                            Base64.DEFAULT
                        )
                        // The decoded bytes are turned into text with the platform default charset
                        // before the parser splits them.
                        val decodeDataParams = parserFunc(String(data, Charset.defaultCharset()))

                        success(decodeDataParams)
                    } else {
                        error("Data not valid, data=$deepLinkStr")
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                    error.invoke(th.localizedMessage ?: "Unknown error: $th")
                }
            }
        }.addOnFailureListener { e ->
            Log.e("error", "Get dynamic link failure: ${e.message}")
            error.invoke(e.localizedMessage ?: "Unknown error: $e")
        }
    }

    /**
     * Parse the deep link to a string array of params
     * @param longDeepLink The full deep link
     * @return An array of two trimmed strings, the second and third "###"-separated parts
     */
    private fun parseCredsParams(longDeepLink: String): Array<String> {
        // Example: "x###alice ### b" splits to ["x", "alice ", " b"], giving ["alice", "b"].
        // Trailing empty parts are dropped first, so "x###a###" has only two parts and throws an
        // index error, which fetch reports through error.
        return longDeepLink.split(Regex("###")).dropLastWhile { it.isEmpty() }.toTypedArray().let {
            arrayOf(it[1].trim(), it[2].trim())
        }
    }

    /**
     * Parse the deep link to a string array of params
     * @param longDeepLink The full deep link
     * @return An array of one trimmed string, the second "###"-separated part
     */
    private fun parseVoxBoxDeepLinkParams(longDeepLink: String): Array<String> {
        // Only the part after the first "###" is kept, so "x###id" gives ["id"] and any later
        // parts are ignored. A string without "###" throws an index error, which fetch handles.
        return longDeepLink.split(Regex("###")).dropLastWhile { it.isEmpty() }.toTypedArray().let {
            arrayOf(it[1].trim())
        }
    }

    fun fetchCreds(
        intent: Intent,
        success: (params: Array<String>) -> Unit,
        error: (errorMessage: String) -> Unit
    ) {
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        fetch(task, success, error, "/qr/", ::parseCredsParams)
    }

    fun fetchVoxBox(
        intent: Intent,
        success: (params: Array<String>) -> Unit,
        error: (errorMessage: String) -> Unit
    ) {
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        fetch(task, success, error, "/qr_box/", ::parseVoxBoxDeepLinkParams)
    }
}
