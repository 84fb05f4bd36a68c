/*
 * Builds ListenerViewModel instances for Dagger from eleven providers stored as fields. get()
 * draws ten constructor dependencies and constructs the view model through newInstance. It then
 * injects a SchedulerProvider into the inherited field through BaseViewModel_MembersInjector, so
 * every instance returned by get() has both parts set. create only wraps the providers, and
 * newInstance is a direct constructor call that leaves the inherited field unset.
 */
package com.alrivio.vow.views.listener;

import android.content.Context;

import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.repositories.FirebaseRepository;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.schedulers.SchedulerProvider;
import com.alrivio.vow.utils.AudioController;
import com.alrivio.vow.utils.SchedulersProvider;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerViewModel_Factory implements Factory<ListenerViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a SchedulersProvider from the utils package, which is passed to the constructor. It
   * differs from schedulerProvider below, which has another type and feeds only the base-class
   * field.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<StreamingRepository> streamingRepositoryProvider;

  private final Provider<AndroidRepository> androidRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CommonSettings> settingsProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<FilesNotifier> filesNotifierProvider;

  /**
   * Used only for the BaseViewModel field injection in get(), never for the constructor.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ListenerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CommonSettings> settingsProvider, Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
    this.androidRepositoryProvider = androidRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.filesNotifierProvider = filesNotifierProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ListenerViewModel get() {
    // Providers are read in the constructor's parameter order. Each get() call asks every provider
    // again, so whether these ten dependencies are shared or fresh depends on their scopes in the
    // component.
    ListenerViewModel instance = newInstance(contextProvider.get(), schedulersProvider.get(), streamingRepositoryProvider.get(), androidRepositoryProvider.get(), filesRepositoryProvider.get(), analyticsRepositoryProvider.get(), settingsProvider.get(), audioControllerProvider.get(), firebaseRepositoryProvider.get(), filesNotifierProvider.get());
    // Field injection runs after construction because the field sits on the finished object, so
    // nothing in the constructor body can see these schedulers yet.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the eleven providers. It stores them without calling any, so no
   * dependency is created until get() runs.
   */
  public static ListenerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CommonSettings> settingsProvider, Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ListenerViewModel_Factory(contextProvider, schedulersProvider, streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, settingsProvider, audioControllerProvider, firebaseRepositoryProvider, filesNotifierProvider, schedulerProvider);
  }

  /**
   * Plain construction with the ten constructor arguments. The SchedulerProvider field stays
   * uninjected unless it is set afterwards, for example through ListenerViewModel_MembersInjector.
   */
  public static ListenerViewModel newInstance(Context context,
      SchedulersProvider schedulersProvider, StreamingRepository streamingRepository,
      AndroidRepository androidRepository, FilesRepository filesRepository,
      AnalyticsRepository analyticsRepository, CommonSettings settings,
      AudioController audioController, FirebaseRepository firebaseRepository,
      FilesNotifier filesNotifier) {
    return new ListenerViewModel(context, schedulersProvider, streamingRepository, androidRepository, filesRepository, analyticsRepository, settings, audioController, firebaseRepository, filesNotifier);
  }
}
