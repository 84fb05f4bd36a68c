/*
 * Wi-Fi signal levels paired with integer codes, -1 meaning no connection.
 */
package com.alrivio.vow.enums

enum class WifiStrength(val value: Int) {
    NO_CONNECTION(-1),
    WEAK(0),
    GOOD(1),
    EXCELLENT(2);

    companion object {
        /**
         * Linear scan of the four entries; any other code, such as 3, gives null.
         */
        fun getByValue(value: Int): WifiStrength? {
            for (strength in values()) {
                if (strength.value == value) {
                    return strength
                }
            }

            return null
        }
    }
}
