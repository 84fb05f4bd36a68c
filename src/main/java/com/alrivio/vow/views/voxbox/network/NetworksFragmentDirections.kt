/*
 * Builds navigation directions for two actions: each companion factory wraps one String in a
 * private data class that reports a fixed action id and writes the string into a fresh Bundle
 * every time arguments is read.
 */
package com.alrivio.vow.views.voxbox.network

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class NetworksFragmentDirections private constructor() {
  private data class ActionVoxboxFragmentToWebViewFragment2(
    val link: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_voxboxFragment_to_webViewFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "link" and "voxBoxId" must match the argument names the navigation graph
        // declares for each destination.
        result.putString("link", this.link)
        return result
      }
  }

  private data class ActionNetworkFragmentToVoxBoxListenerFragment(
    val voxBoxId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_networkFragment_to_voxBoxListenerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("voxBoxId", this.voxBoxId)
        return result
      }
  }

  companion object {
    /**
     * Callers see only NavDirections, so the concrete classes stay private.
     */
    fun actionVoxboxFragmentToWebViewFragment2(link: String): NavDirections =
        ActionVoxboxFragmentToWebViewFragment2(link)

    fun actionNetworkFragmentToVoxBoxListenerFragment(voxBoxId: String): NavDirections =
        ActionNetworkFragmentToVoxBoxListenerFragment(voxBoxId)
  }
}
