/*
 * Runs the same phone-state permission check as local presenting, but its proceed action navigates
 * to the presenter screen using the captured internet streams state.
 */
package com.alrivio.vow.views

import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.viewmodels.viewstates.InternetStreamsState

internal class MainActivityV2OnCreateStreamPermission(
    private val activity: MainActivityV2,
    private val streamsState: InternetStreamsState
) : () -> Unit {
    override fun invoke() {
        PermissionUtils.checkPermissionsAndProceed(
            activity,
            PermissionUtils.phoneStatePermission,
            MainActivityV2OnCreateNavigateToPresenter(activity, streamsState)
        )
    }
}
