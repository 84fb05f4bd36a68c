/*
 * Back-press callback that posts Unit to the view model's back-pressed event.
 */
package com.alrivio.vow.views

internal class MainActivityV2OnCreateBackPressed(
    private val activity: MainActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.backPressedEvent.postValue(Unit)
    }
}
