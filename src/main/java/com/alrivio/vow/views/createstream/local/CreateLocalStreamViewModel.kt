/*
 * Exposes a one-shot event. Each openLocalPresenterPage call fills it with the configured app id
 * and a presenter address derived from the application context, for whoever observes it.
 */
package com.alrivio.vow.views.createstream.local

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.utils.PresenterUtils
import com.alrivio.vow.utils.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CreateLocalStreamViewModel @Inject constructor(
  private val settings: CommonSettings,
  @ApplicationContext
  private val context: Context
) : ViewModel() {

  val openCrateLocalStreamEvent = SingleLiveEvent<CreateLocalPresenterState>()

  fun openLocalPresenterPage() {
    val appId = settings.appId
    val address = PresenterUtils.getLocalPresenterAddress(context)
    // The third constructor argument is always null on this path.
    openCrateLocalStreamEvent.value = CreateLocalPresenterState(appId, address, null)
  }
}
