/*
 * Builds the navigation actions that leave the presenter screen. Callers use the companion factory
 * methods, which wrap their arguments in private NavDirections classes. A NavController reads each
 * action's id and Bundle when navigating. The bottom sheet and logs actions carry no arguments,
 * and the home action comes from the shared home directions.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

/**
 * The private constructor keeps the class uninstantiable, so callers can only use the companion's
 * factory methods.
 */
class PresenterFragmentDirections private constructor() {
    private data class ActionPresenterFragmentToMessagesFragment(
        val roomId: String,
        val type: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_presenterFragment_to_messagesFragment

        /**
         * This is a getter, so each read builds a fresh Bundle from the current fields; the keys
         * are the names the destination reads its arguments under.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("room_id", this@ActionPresenterFragmentToMessagesFragment.roomId)
            putString("type", this@ActionPresenterFragmentToMessagesFragment.type)
        }
    }

    private data class ActionPresenterFragmentToLargeMeetingIdActivity(
        val roomId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_presenterFragment_to_largeMeetingIdActivity

        override val arguments: Bundle get() = Bundle().apply {
            putString("room_id", this@ActionPresenterFragmentToLargeMeetingIdActivity.roomId)
        }
    }

    private data class ActionPresenterFragmentToLargeMeetingIdWithQRActivity(
        val roomId: String,
        val isWifiPresenter: Boolean,
        val showRoomName: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_presenterFragment_to_largeMeetingIdWithQRActivity

        override val arguments: Bundle get() = Bundle().apply {
            putString("room_id", this@ActionPresenterFragmentToLargeMeetingIdWithQRActivity.roomId)
            // Defaults to true in both the factory and the class, so a call with only roomId "A"
            // and isWifiPresenter false yields show_room_name true.
            putBoolean("show_room_name",
                    this@ActionPresenterFragmentToLargeMeetingIdWithQRActivity.showRoomName)
            putBoolean("is_wifi_presenter",
                    this@ActionPresenterFragmentToLargeMeetingIdWithQRActivity.isWifiPresenter)
        }
    }

    companion object {
        fun actionPresenterFragmentToMessagesFragment(roomId: String, type: String): NavDirections
                = ActionPresenterFragmentToMessagesFragment(roomId, type)

        fun actionPresenterFragmentToLargeMeetingIdActivity(roomId: String): NavDirections =
                ActionPresenterFragmentToLargeMeetingIdActivity(roomId)

        fun actionPresenterFragmentToLargeMeetingIdWithQRActivity(
            roomId: String,
            isWifiPresenter: Boolean,
            showRoomName: Boolean = true
        ): NavDirections =
                ActionPresenterFragmentToLargeMeetingIdWithQRActivity(roomId, isWifiPresenter,
                        showRoomName)

        /**
         * Action-only directions hold a fixed action id and put nothing into the arguments Bundle.
         */
        fun actionPresenterFragmentToBottomSheet(): NavDirections =
                ActionOnlyNavDirections(R.id.action_presenterFragment_to_bottomSheet)

        fun actionPresenterFragmentToLogsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_presenter_fragment_to_logsFragment)

        /**
         * Delegates to the shared home directions so presenter code can also reach home through
         * this class.
         */
        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
    }
}
