/*
 * Assigns a CommonSettings, taken from a Provider, to the settings field of a
 * LargeMeetingIdWithQRActivity. injectMembers asks the provider for one value per call and passes
 * it to the static injectSettings, which other generated code can also call directly with a value
 * it already holds.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid;

import com.alrivio.vow.prefs.CommonSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeMeetingIdWithQRActivity_MembersInjector implements MembersInjector<LargeMeetingIdWithQRActivity> {
  private final Provider<CommonSettings> settingsProvider;

  public LargeMeetingIdWithQRActivity_MembersInjector(Provider<CommonSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LargeMeetingIdWithQRActivity> create(
      Provider<CommonSettings> settingsProvider) {
    return new LargeMeetingIdWithQRActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(LargeMeetingIdWithQRActivity instance) {
    // The provider is queried on each call, so an activity injected twice receives whatever the
    // provider returns the second time.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(LargeMeetingIdWithQRActivity instance,
      CommonSettings settings) {
    instance.settings = settings;
  }
}
