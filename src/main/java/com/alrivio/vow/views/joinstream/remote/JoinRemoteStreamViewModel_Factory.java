/*
 * Builds JoinRemoteStreamViewModel instances for Dagger from six providers held as fields. get()
 * pulls the five constructor dependencies and constructs the view model through newInstance. It
 * then injects a SchedulerProvider into the inherited field through BaseViewModel_MembersInjector,
 * so every instance returned by get() has both parts set. create only wraps the providers, and
 * newInstance is a plain constructor call with no field injection.
 */
package com.alrivio.vow.views.joinstream.remote;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.rest.WaveRestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinRemoteStreamViewModel_Factory implements Factory<JoinRemoteStreamViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<WaveRestApi> waveApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Feeds the base-class field injection in get(), not a constructor argument.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public JoinRemoteStreamViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<WaveRestApi> waveApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.restApiProvider = restApiProvider;
    this.waveApiProvider = waveApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public JoinRemoteStreamViewModel get() {
    // Every provider is asked again on each get() call, so whether these dependencies are shared
    // or fresh depends on how the component scopes them.
    JoinRemoteStreamViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), restApiProvider.get(), waveApiProvider.get(), analyticsRepositoryProvider.get());
    // This must come after construction because the field lives on the finished object, so the
    // constructor body runs before the schedulers are set.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static JoinRemoteStreamViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider, Provider<RestApi> restApiProvider,
      Provider<WaveRestApi> waveApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new JoinRemoteStreamViewModel_Factory(contextProvider, settingsProvider, restApiProvider, waveApiProvider, analyticsRepositoryProvider, schedulersProvider);
  }

  /**
   * Constructor call only; the schedulers field stays unset unless it is injected afterwards.
   */
  public static JoinRemoteStreamViewModel newInstance(Context context,
      CommonSettings settings, RestApi restApi, WaveRestApi waveApi,
      AnalyticsRepository analyticsRepository) {
    return new JoinRemoteStreamViewModel(context, settings, restApi, waveApi, analyticsRepository);
  }
}
