/*
 * Builds the navigation actions available from the listener room translations screen. One action
 * returns to home by delegating to the shared home directions. The other opens the listener screen
 * and carries room and connection arguments. The private data class holds those arguments, and the
 * companion factory is the only way to create it; the factory passes its defaults through
 * unchanged.
 */
package com.alrivio.vow.views.translators

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

class ListenerRoomTranslationsFragmentDirections private constructor() {
    private data class ActionListenerRoomTranslationsFragmentToListenerFragment(
        val roomId: String,
        val type: String,
        val hasAudios: Boolean,
        val uuid: String? = "not used",
        val host: String? = "not used",
        val port: Int = 0,
        val languageId: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_listenerRoomTranslationsFragment_to_listenerFragment

        /**
         * A fresh Bundle is built on every read, with snake_case keys that the listener screen
         * must read back under the same names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("room_id", this.roomId)
                result.putString("type", this.type)
                // Nullable strings are stored as given, so a null uuid or host becomes a null
                // entry rather than a missing key.
                result.putString("uuid", this.uuid)
                result.putString("host", this.host)
                result.putInt("port", this.port)
                // languageId defaults to the literal text "null", not a Kotlin null, so an omitted
                // language arrives as that four-letter string.
                result.putString("language_id", this.languageId)
                result.putBoolean("has_audios", this.hasAudios)
                return result
            }
    }
    
    companion object {
        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
        
        fun actionListenerRoomTranslationsFragmentToListenerFragment(
            roomId: String,
            type: String,
            hasAudios: Boolean,
            uuid: String? = "not used",
            host: String? = "not used",
            port: Int = 0,
            languageId: String? = "null"
        ): NavDirections = ActionListenerRoomTranslationsFragmentToListenerFragment(roomId, type, hasAudios,
                uuid, host, port, languageId)
    }
}
