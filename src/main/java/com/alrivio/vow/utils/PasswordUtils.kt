/*
 * Builds a password by drawing every character from upper and lower case letters and digits, plus
 * the listed symbols when useSpecialCharacters is true. Each draw uses SecureRandom, and a length
 * of zero or less gives an empty string.
 */
package com.alrivio.vow.utils

import java.security.SecureRandom

object PasswordUtils {
    fun generateRandomPassword(passwordLength: Int, useSpecialCharacters: Boolean = true): String {
        val uppercaseLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val lowercaseLetters = "abcdefghijklmnopqrstuvwxyz"
        val numbers = "0123456789"
        val specialCharacters = "!@#\$%^&*()_+"

        val allCharacters = uppercaseLetters + lowercaseLetters + numbers + (if(useSpecialCharacters)specialCharacters else "")

        return StringBuilder().apply {
            for (i in 0 until passwordLength) {
                append(allCharacters[SecureRandom().nextInt(allCharacters.length)])
            }
        }.toString()
    }
}
