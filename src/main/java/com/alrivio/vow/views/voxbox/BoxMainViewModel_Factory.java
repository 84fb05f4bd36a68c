/*
 * Builds BoxMainViewModel instances for Dagger from twelve providers. Eleven of them feed the
 * constructor through newInstance, and the twelfth supplies the SchedulerProvider that
 * BaseViewModel_MembersInjector writes into the finished instance. get() asks every provider for a
 * value on each call and returns a new view model each time. The constructor takes a
 * SchedulersProvider from com.alrivio.vow.utils, while field injection takes a SchedulerProvider
 * from com.alrivio.vow.schedulers; these are separate types held in separate fields. create only
 * stores the providers, and nothing is resolved until get().
 */
package com.alrivio.vow.views.voxbox;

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
import com.alrivio.vow.views.basestream.BaseStreamInteractor;
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoxMainViewModel_Factory implements Factory<BoxMainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettings> settingsProvider;

  /**
   * Supplies the constructor's com.alrivio.vow.utils.SchedulersProvider, not the scheduler used
   * for field injection.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<StreamingRepository> streamingRepositoryProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<AndroidRepository> androidRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<BaseStreamInteractor> interactorProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<FilesNotifier> filesNotifierProvider;

  /**
   * Supplies the com.alrivio.vow.schedulers.SchedulerProvider that is injected after construction,
   * never passed to the constructor.
   */
  private final Provider<SchedulerProvider> schedulersProvider2;

  /**
   * Arguments are positional. Swapping schedulersProvider and schedulersProvider2 fails to compile
   * only because their type arguments differ; swapping two providers of the same type would
   * compile silently.
   */
  public BoxMainViewModel_Factory(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<BaseStreamInteractor> interactorProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> schedulersProvider2) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.streamingRepositoryProvider = streamingRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.androidRepositoryProvider = androidRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.filesNotifierProvider = filesNotifierProvider;
    this.schedulersProvider2 = schedulersProvider2;
  }

  @Override
  public BoxMainViewModel get() {
    // Provider order must match newInstance's parameter order. Arguments are resolved left to
    // right before construction, so if any provider throws, no view model is built and the later
    // providers are not queried.
    BoxMainViewModel instance = newInstance(contextProvider.get(), settingsProvider.get(), schedulersProvider.get(), streamingRepositoryProvider.get(), filesRepositoryProvider.get(), androidRepositoryProvider.get(), analyticsRepositoryProvider.get(), interactorProvider.get(), audioControllerProvider.get(), firebaseRepositoryProvider.get(), filesNotifierProvider.get());
    // Field injection follows construction, so the BoxMainViewModel constructor cannot rely on the
    // injected schedulers.
    BaseViewModel_MembersInjector.injectSchedulers(instance, schedulersProvider2.get());
    return instance;
  }

  public static BoxMainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CommonSettings> settingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StreamingRepository> streamingRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AndroidRepository> androidRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<BaseStreamInteractor> interactorProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FilesNotifier> filesNotifierProvider,
      Provider<SchedulerProvider> schedulersProvider2) {
    return new BoxMainViewModel_Factory(contextProvider, settingsProvider, schedulersProvider, streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, analyticsRepositoryProvider, interactorProvider, audioControllerProvider, firebaseRepositoryProvider, filesNotifierProvider, schedulersProvider2);
  }

  /**
   * Constructor step only: a view model made here lacks the injected SchedulerProvider unless the
   * caller also runs BaseViewModel_MembersInjector.injectSchedulers.
   */
  public static BoxMainViewModel newInstance(Context context, CommonSettings settings,
      SchedulersProvider schedulersProvider, StreamingRepository streamingRepository,
      FilesRepository filesRepository, AndroidRepository androidRepository,
      AnalyticsRepository analyticsRepository, BaseStreamInteractor interactor,
      AudioController audioController, FirebaseRepository firebaseRepository,
      FilesNotifier filesNotifier) {
    return new BoxMainViewModel(context, settings, schedulersProvider, streamingRepository, filesRepository, androidRepository, analyticsRepository, interactor, audioController, firebaseRepository, filesNotifier);
  }
}
