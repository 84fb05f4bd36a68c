/*
 * Runs the phone-state permission check for the activity and gives it an open-page action built
 * from the same captured state. Whether and when that action runs is left to
 * checkPermissionsAndProceed.
 */
package com.alrivio.vow.views

import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.views.createstream.local.CreateLocalPresenterState

internal class MainActivityV2OnCreatePhoneStatePermission(
    private val activity: MainActivityV2,
    private val state: CreateLocalPresenterState
) : () -> Unit {
    override fun invoke() {
        PermissionUtils.checkPermissionsAndProceed(
            activity,
            PermissionUtils.phoneStatePermission,
            MainActivityV2OnCreateOpenPage(activity, state)
        )
    }
}
