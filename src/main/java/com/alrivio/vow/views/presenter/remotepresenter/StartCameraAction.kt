/*
 * No-argument callback that asks the presenter fragment to start its camera.
 */
package com.alrivio.vow.views.presenter.remotepresenter

internal class StartCameraAction(private val fragment: PresenterFragment) : () -> Unit {
    override fun invoke() {
        fragment.startCamera()
    }
}
