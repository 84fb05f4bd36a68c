/*
 * Opens the activity's page for the captured local presenter state and serves as the proceed
 * action of the phone-state permission check.
 */
package com.alrivio.vow.views

import com.alrivio.vow.views.createstream.local.CreateLocalPresenterState

internal class MainActivityV2OnCreateOpenPage(
    private val activity: MainActivityV2,
    private val state: CreateLocalPresenterState
) : () -> Unit {
    override fun invoke() {
        activity.openPage(state)
    }
}
