package com.alrivio.vow.views

import com.alrivio.vow.viewmodels.viewstates.InternetStreamsState
import com.alrivio.vow.views.accounts.AccountType

internal class MainActivityV2OnCreateNavigateToPresenter(
    private val activity: MainActivityV2,
    private val streamsState: InternetStreamsState
) : () -> Unit {
    override fun invoke() {
        // type is always "remote" here. A null accountType falls back to OTHER and a null
        // popMapId to 0, so neither argument is passed as null.
        activity.navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToPresenterFragment(
                roomId = streamsState.roomId,
                roomPassword = streamsState.roomPassword,
                uuid = streamsState.uuid,
                type = "remote",
                accountType = streamsState.accountType ?: AccountType.OTHER,
                translationServerType = streamsState.translationServerType,
                translationServerAddress = streamsState.translationServerAddress,
                translationMainRoom = streamsState.translationMainRoom,
                popmapId = streamsState.popMapId ?: 0
            ),
            activity.createPopupToHomeOption()
        )
    }
}
