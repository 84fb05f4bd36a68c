/*
 * Records the chosen room and runs the rating-prompt flow, keeping all state in CommonSettings.
 * Every settings write goes through executeTransaction. Dialogs are requested by posting
 * SingleLiveEvents for the fragment to observe.
 */
package com.alrivio.vow.views.translators

import android.content.Context
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ListenerRoomTranslationsViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val settings: CommonSettings,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    val showRateDialogEvent = SingleLiveEvent<Unit>()
    val showPlayGoogleRateDialogEvent = SingleLiveEvent<Unit>()
    val errorLiveData = SingleLiveEvent<Unit>()

    /**
     * Only roomId is persisted into the current RoomModel, and the other RoomInfo fields are
     * dropped.
     */
    fun roomSelected(room: RoomInfo) {
        settings.executeTransaction {
            settings.currentRoom = RoomModel(roomId = room.roomId)
        }
    }

    fun showRateDialogIfNeeded() {
        // The order of the branches matters: an unrated user always gets the in-app dialog first.
        // If the user has rated and the later flag is off, nothing is posted.
        when {
            !settings.isRated -> showRateDialogEvent.postCall()

            settings.askedToShowRateDialogLater -> showPlayGoogleRateDialogEvent.postCall()
        }
    }

    fun setRated(value: String) {
        settings.executeTransaction {
            settings.isRated = true
            analyticsRepository.sendRateEvent(value)
            // The comparison uses the localized button label, so value must match that string
            // resource's text in the current locale. Any other answer marks the app as rated
            // without offering the store dialog.
            if (value == context.getString(R.string.AlertButton_Great)) {
                settings.isRatedGreat = true
                showPlayGoogleRateDialogEvent.postCall()
            }
        }
    }

    fun askPlayGoogleRateLater() {
        // The later flag is set only after a Great rating, so showRateDialogIfNeeded re-offers the
        // store dialog until dontAskGoogleRateLater clears the flag.
        if (settings.isRatedGreat) {
            settings.executeTransaction {
                settings.askedToShowRateDialogLater = true
            }
        }
    }

    fun dontAskGoogleRateLater() {
        settings.executeTransaction {
            settings.askedToShowRateDialogLater = false
        }
    }

}
