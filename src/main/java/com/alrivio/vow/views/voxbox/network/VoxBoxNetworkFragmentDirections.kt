/*
 * Builds the navigation action from the network screen to the listener screen. It packs voxBoxId
 * and type, which defaults to "local", into the argument Bundle. The public factory returns it
 * only as NavDirections.
 */
package com.alrivio.vow.views.voxbox.network

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.R

class VoxBoxNetworkFragmentDirections private constructor() {
    private data class ActionVoxBoxNetworkFragmentToVoxBoxListenerFragment(
        val voxBoxId: String,
        val type: String = "local"
    ) : NavDirections {
        override val actionId: Int = R.id.action_voxBoxNetworkFragment_to_voxBoxListenerFragment

        override val arguments: Bundle
          get() {
            val result = Bundle()
            result.putString("type", this.type)
            result.putString("voxBoxId", this.voxBoxId)
            return result
        }
    }

    companion object {
        fun actionVoxBoxNetworkFragmentToVoxBoxListenerFragment(voxBoxId: String,
                type: String = "local"): NavDirections =
                ActionVoxBoxNetworkFragmentToVoxBoxListenerFragment(voxBoxId, type)
    }
}
