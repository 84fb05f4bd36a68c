/*
 * Builds VoxBoxListenerViewModel objects for Dagger. It keeps one Provider per dependency. Each
 * get() call pulls a fresh value from ten of them and passes those values to the constructor
 * through newInstance. It then sets the scheduler field inherited from the base view model through
 * BaseViewModel_MembersInjector, using the eleventh provider. That field step runs after
 * construction, so this factory has not assigned the field while the constructor runs. Because
 * get() re-reads every provider, whether two instances share a dependency depends only on how that
 * provider is scoped.
 */
package com.alrivio.vow.views.voxbox.listener;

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

public final class VoxBoxListenerViewModel_Factory implements Factory<VoxBoxListenerViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * This is the utils SchedulersProvider, a different type from the schedulers.SchedulerProvider
   * in baseSchedulerProvider, and it goes to the constructor.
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
   * Used only after construction, to fill the scheduler field inherited from the base view model;
   * it is never passed to the constructor.
   */
  private final Provider<SchedulerProvider> baseSchedulerProvider;

  public VoxBoxListenerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CommonSettings> settingsProvider, Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> baseSchedulerProvider) {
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
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VoxBoxListenerViewModel get() {
    // Argument order must match the VoxBoxListenerViewModel constructor exactly. The providers are
    // resolved left to right, so one that throws stops creation before any instance exists.
    VoxBoxListenerViewModel instance = newInstance(contextProvider.get(), schedulersProvider.get(), streamingRepositoryProvider.get(), androidRepositoryProvider.get(), filesRepositoryProvider.get(), analyticsRepositoryProvider.get(), settingsProvider.get(), audioControllerProvider.get(), firebaseRepositoryProvider.get(), filesNotifierProvider.get());
    // Assigns the inherited scheduler field only after the constructor has returned, so the
    // instance handed back from get() has it set by this factory.
    BaseViewModel_MembersInjector.injectSchedulers(instance, baseSchedulerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers without calling get() on any of them, so nothing is instantiated
   * until get() runs.
   */
  public static VoxBoxListenerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CommonSettings> settingsProvider, Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> baseSchedulerProvider) {
    return new VoxBoxListenerViewModel_Factory(contextProvider, schedulersProvider, streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, settingsProvider, audioControllerProvider, firebaseRepositoryProvider, filesNotifierProvider, baseSchedulerProvider);
  }

  /**
   * A bare constructor call without the scheduler field step; a caller using it directly must
   * inject that field itself, for example with VoxBoxListenerViewModel_MembersInjector.
   */
  public static VoxBoxListenerViewModel newInstance(Context context,
      SchedulersProvider schedulers, StreamingRepository streamingRepository,
      AndroidRepository androidRepository, FilesRepository filesRepository,
      AnalyticsRepository analyticsRepository, CommonSettings settings,
      AudioController audioController, FirebaseRepository firebaseRepository,
      FilesNotifier filesNotifier) {
    return new VoxBoxListenerViewModel(context, schedulers, streamingRepository, androidRepository, filesRepository, analyticsRepository, settings, audioController, firebaseRepository, filesNotifier);
  }
}
