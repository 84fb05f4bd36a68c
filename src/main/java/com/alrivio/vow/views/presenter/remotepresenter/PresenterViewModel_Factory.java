/*
 * Builds PresenterViewModel objects from fifteen stored providers. get resolves twelve of them
 * into values for the constructor, and passes the RestApi and WaveRestApi providers through
 * unresolved so the view model decides when to obtain them. It then sets the inherited schedulers
 * field from the fifteenth provider. An object is fully set up only after that field write, so an
 * object from newInstance alone lacks it.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.repositories.FirebaseRepository;
import com.alrivio.vow.repositories.LogsRepository;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.rest.WaveRestApi;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.utils.AudioController;
import com.alrivio.vow.utils.LanguageListProvider;
import com.alrivio.vow.utils.SchedulersProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterViewModel_Factory implements Factory<PresenterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  /**
   * Shares the AndroidRepository type with androidRepositoryProvider, and the two reach the
   * constructor only by position. Swapping them would still compile but would change which object
   * fills each role.
   */
  private final Provider<AndroidRepository> repositoryProvider;

  /**
   * SchedulersProvider from the utils package is a different type from the SchedulerProvider held
   * in schedulersProvider2. This one goes to the constructor, the other to the base-class field.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<StreamingRepository> streamingRepositoryProvider;

  private final Provider<AndroidRepository> androidRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  /**
   * Kept and handed over as a Provider rather than a value, so each get on it happens inside the
   * view model, as often as it chooses; waveRestApiProvider is treated the same way.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<WaveRestApi> waveRestApiProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<LogsRepository> logsRepositoryProvider;

  private final Provider<LanguageListProvider> languageListProvider;

  /**
   * Used only after construction, to fill BaseViewModel's schedulers field.
   */
  private final Provider<SchedulerProvider> schedulersProvider2;

  /**
   * Only stores the providers and calls no get, so no dependency is created until get runs.
   */
  public PresenterViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AndroidRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<RestApi> restApiProvider,
      Provider<WaveRestApi> waveRestApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<LanguageListProvider> languageListProvider,
      Provider<SchedulerProvider> schedulersProvider2) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
    this.androidRepositoryProvider = androidRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.restApiProvider = restApiProvider;
    this.waveRestApiProvider = waveRestApiProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.languageListProvider = languageListProvider;
    this.schedulersProvider2 = schedulersProvider2;
  }

  @Override
  public PresenterViewModel get() {
    // The twelve value providers are queried in parameter order on every call. If any of them
    // throws, no view model is built.
    PresenterViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), repositoryProvider.get(), schedulersProvider.get(), streamingRepositoryProvider.get(), androidRepositoryProvider.get(), filesRepositoryProvider.get(), restApiProvider, waveRestApiProvider, analyticsRepositoryProvider.get(), audioControllerProvider.get(), firebaseRepositoryProvider.get(), logsRepositoryProvider.get(), languageListProvider.get());
    // Field injection runs after the constructor returns, so code inside PresenterViewModel's
    // constructor does not yet see this injected schedulers value.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider2.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, and argument order mirrors the constructor's.
   */
  public static PresenterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<AndroidRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<RestApi> restApiProvider,
      Provider<WaveRestApi> waveRestApiProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<LogsRepository> logsRepositoryProvider,
      Provider<LanguageListProvider> languageListProvider,
      Provider<SchedulerProvider> schedulersProvider2) {
    return new PresenterViewModel_Factory(contextProvider, settingsProvider, repositoryProvider, schedulersProvider, streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, restApiProvider, waveRestApiProvider, analyticsRepositoryProvider, audioControllerProvider, firebaseRepositoryProvider, logsRepositoryProvider, languageListProvider, schedulersProvider2);
  }

  /**
   * Builds without member injection, so the schedulers field is left for the caller to set, for
   * example through PresenterViewModel_MembersInjector.
   */
  public static PresenterViewModel newInstance(Context context, CommonSettings settings,
      AndroidRepository repository, SchedulersProvider schedulersProvider,
      StreamingRepository streamingRepository, AndroidRepository androidRepository,
      FilesRepository filesRepository, Provider<RestApi> restApiProvider,
      Provider<WaveRestApi> waveRestApiProvider, AnalyticsRepository analyticsRepository,
      AudioController audioController, FirebaseRepository firebaseRepository,
      LogsRepository logsRepository, LanguageListProvider languageListProvider) {
    return new PresenterViewModel(context, settings, repository, schedulersProvider, streamingRepository, androidRepository, filesRepository, restApiProvider, waveRestApiProvider, analyticsRepository, audioController, firebaseRepository, logsRepository, languageListProvider);
  }
}
