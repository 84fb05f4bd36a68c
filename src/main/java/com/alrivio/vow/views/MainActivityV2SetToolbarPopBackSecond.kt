package com.alrivio.vow.views

/**
 * Pops one entry off the activity's navigation back stack when invoked.
 */
internal class MainActivityV2SetToolbarPopBackSecond(
    private val activity: MainActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.navController.popBackStack()
    }
}
