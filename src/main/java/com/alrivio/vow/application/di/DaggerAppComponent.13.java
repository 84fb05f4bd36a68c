/*
 * Builds the object graph for an Android app, where each dependency is reached through a
 * `Provider` and not created directly. `DaggerAppComponent` holds app-wide providers for the
 * `Application`, analytics, streaming and `RestApi` objects. Its nested classes create and fill
 * per-fragment subcomponents. `PresenterFragmentSubcomponentImpl` builds providers for nineteen
 * view model types in `initialize`, keys them by class in a map, and wraps that map in a
 * `ViewModelFactory`. It then injects that factory and an Android injector into a
 * `PresenterFragment`; the constructor runs `initialize`, so every provider field is set before
 * `inject` can read it.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributePresenterFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSendMessageFragment;
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl;
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl_Factory;
import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.prefs.CommonSettings_Factory;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.repositories.AndroidRepository_Factory;
import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.repositories.FilesRepository_Factory;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.schedulers.AppSchedulerProvider_Factory;
import com.alrivio.vow.utils.SchedulersProvider_Factory;
import com.alrivio.vow.viewmodels.FilesViewModel;
import com.alrivio.vow.viewmodels.FilesViewModel_Factory;
import com.alrivio.vow.viewmodels.HomeViewModel;
import com.alrivio.vow.viewmodels.HomeViewModel_Factory;
import com.alrivio.vow.viewmodels.LoginViewModel;
import com.alrivio.vow.viewmodels.LoginViewModel_Factory;
import com.alrivio.vow.viewmodels.MainViewModel;
import com.alrivio.vow.viewmodels.MainViewModel_Factory;
import com.alrivio.vow.viewmodels.SubAccountDetailsViewModel;
import com.alrivio.vow.viewmodels.SubAccountDetailsViewModel_Factory;
import com.alrivio.vow.viewmodels.SubAccountsViewModel;
import com.alrivio.vow.viewmodels.SubAccountsViewModel_Factory;
import com.alrivio.vow.views.SplashScreenViewModel;
import com.alrivio.vow.views.SplashScreenViewModel_Factory;
import com.alrivio.vow.views.basestream.BaseStreamFragment_MembersInjector;
import com.alrivio.vow.views.basestream.BaseStreamInteractor;
import com.alrivio.vow.views.basestream.BaseStreamInteractor_Factory;
import com.alrivio.vow.views.basestream.StreamViewModel;
import com.alrivio.vow.views.basestream.StreamViewModel_Factory;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel_Factory;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel_Factory;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel_Factory;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel_Factory;
import com.alrivio.vow.views.listener.ListenerViewModel;
import com.alrivio.vow.views.listener.ListenerViewModel_Factory;
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_Factory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_Factory;
import com.alrivio.vow.views.voxbox.BoxMainViewModel;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_Factory;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component whose four provider fields are shared with its inner subcomponent classes, which
 * read them through `DaggerAppComponent.this`.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every view model factory below that needs an `Application` or `Context`-like input gets it
   * from this provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Source of the `RestApi` client passed to the view models that make network calls, such as
   * login, sub-account and remote stream models.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Creates the subcomponent for one `SendMessageFragment`; a new subcomponent is built on each
   * `create` call.
   */
  private final class SendMessageFragmentSubcomponentFactory
      implements FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent
      .Factory {
    @Override
    public FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent create(
        SendMessageFragment fragment) {
      // A null fragment fails here with a `NullPointerException` before any subcomponent object is
      // made.
      Preconditions.checkNotNull(fragment);
      return new SendMessageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for one `PresenterFragment`: its fields are filled once in `initialize`, and each
   * `inject` call hands the fragment a fresh `ViewModelFactory` built on those same fields.
   */
  private final class PresenterFragmentSubcomponentImpl
      implements FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent {
    /**
     * One provider object shared by most of the view model factories in this subcomponent, so they
     * all pull settings through the same source.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Start of the chain `VowNsdManagerImpl` → `AndroidRepository` → `BaseStreamInteractor` →
     * stream-related view models; each link is built from the one before it.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Shared by the presenter, listener, files and box view models; it depends only on the
     * `Application` provider.
     */
    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<PresenterViewModel> presenterViewModelProvider;

    private Provider<ListenerViewModel> listenerViewModelProvider;

    private Provider<SendMessageViewModel> sendMessageViewModelProvider;

    private Provider<SubAccountsViewModel> subAccountsViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<SubAccountDetailsViewModel> subAccountDetailsViewModelProvider;

    private Provider<NetworksViewModel> networksViewModelProvider;

    private Provider<VoxBoxListenerViewModel> voxBoxListenerViewModelProvider;

    private Provider<BoxMainViewModel> boxMainViewModelProvider;

    private Provider<VoxBoxNetworkViewModel> voxBoxNetworkViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    /**
     * Runs `initialize` first, so no field is still null when `inject` or `viewModelFactory` reads
     * it.
     */
    private PresenterFragmentSubcomponentImpl(PresenterFragment fragment) {
      initialize(fragment);
    }

    /**
     * Builds a new map on each call, sized for its 19 entries, from the provider fields set in
     * `initialize`. The raw `(Provider)` casts are needed because Java generics are invariant:
     * `Provider<MainViewModel>` is not a `Provider<ViewModel>`. For example, a lookup with key
     * `MainViewModel.class` returns `mainViewModelProvider`. A view model class with no entry here
     * has no key in the map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(MainViewModel.class, (Provider) mainViewModelProvider)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(StreamViewModel.class, (Provider) streamViewModelProvider)
          .put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider)
          .put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider)
          .put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider)
          .put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider)
          .put(PresenterViewModel.class, (Provider) presenterViewModelProvider)
          .put(ListenerViewModel.class, (Provider) listenerViewModelProvider)
          .put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider)
          .put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider)
          .put(FilesViewModel.class, (Provider) filesViewModelProvider)
          .put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider)
          .put(NetworksViewModel.class, (Provider) networksViewModelProvider)
          .put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider)
          .put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider)
          .put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider)
          .put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a newly built map, so two injections get distinct factories that still share
     * the same underlying provider fields.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: `commonSettingsProvider`, `vowNsdManagerImplProvider`,
     * `androidRepositoryProvider`, `baseStreamInteractorProvider` and `filesRepositoryProvider`
     * are assigned before any factory that takes them. Moving a dependent factory above them would
     * pass a still-null field into its `create` call.
     */
    private void initialize(final PresenterFragment fragment) {
      this.commonSettingsProvider =
          CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Main view model inputs, in constructor order: app, settings, REST client, analytics, and
      // the app scheduler provider, which is raw-cast to fit the parameter's `Provider` type.
      this.mainViewModelProvider =
          MainViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Needs only settings and the app scheduler provider.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.vowNsdManagerImplProvider =
          VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Depends on the NSD manager provider just built above, so it must come after it.
      this.androidRepositoryProvider =
          AndroidRepository_Factory.create(
              DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Takes the repository provider built on the previous step; it is later reused by
      // `StreamViewModel` and `BoxMainViewModel`.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // Uses `SchedulersProvider_Factory` rather than `AppSchedulerProvider_Factory`; the two
      // scheduler sources are distinct factories and are passed in different slots across these
      // view models.
      this.streamViewModelProvider =
          StreamViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              baseStreamInteractorProvider,
              SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider =
          JoinRemoteStreamViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Unlike the remote join model, this one needs no REST client or `Application`; it talks to
      // the local `AndroidRepository` instead.
      this.joinLocalStreamViewModelProvider =
          JoinLocalStreamViewModel_Factory.create(
              commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider =
          CreateRemoteStreamViewModel_Factory.create(
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Built from settings alone.
      this.createLocalStreamViewModelProvider =
          CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      this.filesRepositoryProvider =
          FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Widest view model in this subcomponent, with ten inputs; `androidRepositoryProvider` fills
      // two separate constructor slots (third and sixth), and both scheduler factories are passed.
      this.presenterViewModelProvider =
          PresenterViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              commonSettingsProvider,
              androidRepositoryProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Takes the same set of inputs as the VoxBox listener model below, in the same order: app,
      // schedulers, streaming, android, files, analytics, settings, app scheduler.
      this.listenerViewModelProvider =
          ListenerViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Gets the streaming repository from the root component, not from a provider made in this
      // subcomponent.
      this.sendMessageViewModelProvider =
          SendMessageViewModel_Factory.create(
              commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider =
          SubAccountsViewModel_Factory.create(
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Depends on `filesRepositoryProvider`, which is assigned a few steps above.
      this.filesViewModelProvider =
          FilesViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider =
          SubAccountDetailsViewModel_Factory.create(
              commonSettingsProvider,
              DaggerAppComponent.this.providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // `AppSchedulerProvider_Factory.create()` is passed twice here, once in the third slot and
      // once in the last.
      this.networksViewModelProvider =
          NetworksViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              androidRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create(),
              DaggerAppComponent.this.providesNetworkClientProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider =
          VoxBoxListenerViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Needs `baseStreamInteractorProvider` as well as the repositories, so it must stay below
      // that field's assignment.
      this.boxMainViewModelProvider =
          BoxMainViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              commonSettingsProvider,
              SchedulersProvider_Factory.create(),
              DaggerAppComponent.this.streamingRepositoryProvider,
              filesRepositoryProvider,
              androidRepositoryProvider,
              DaggerAppComponent.this.analyticsRepositoryProvider,
              baseStreamInteractorProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Combines the app, both scheduler sources and the android repository; it uses no settings
      // and no REST client.
      this.voxBoxNetworkViewModelProvider =
          VoxBoxNetworkViewModel_Factory.create(
              DaggerAppComponent.this.applicationProvider,
              SchedulersProvider_Factory.create(),
              androidRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Last entry assigned; the map builder reads this field, so it must be set here before
      // `inject` runs.
      this.splashScreenViewModelProvider =
          SplashScreenViewModel_Factory.create(
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Public entry point; all work is done in the helper so the fragment instance can be returned.
     */
    @Override
    public void inject(PresenterFragment fragment) {
      injectPresenterFragment(fragment);
    }

    /**
     * Sets the fragment's Android injector first and then its view model factory, and returns the
     * same instance it was given.
     */
    private PresenterFragment injectPresenterFragment(PresenterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection builds a new `ViewModelFactory` through `viewModelFactory()`, which builds
      // the class-to-provider map again.
      BaseStreamFragment_MembersInjector.injectViewModelFactory(
          instance, viewModelFactory());
      return instance;
    }
  }
}
