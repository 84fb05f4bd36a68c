/*
 * Wires the application's dependency graph for the sub-accounts fragments: the outer component
 * holds application-wide providers, and a per-fragment subcomponent builds one provider for every
 * view model on top of them. When the subcomponent is constructed, initialize() chains factories
 * so that shared pieces such as settings, the Android repository and the files repository are
 * created once per subcomponent and handed to each view model factory that needs them. inject()
 * then gives the fragment an Android injector taken from the outer component and a
 * ViewModelFactory backed by a class-to-provider map. The outer providers must already be set when
 * a subcomponent is constructed, because their current values are captured at that moment.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsDetailsFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsFragment;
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
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_Factory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_Factory;
import com.alrivio.vow.views.subaccounts.SubAccountDetailsFragment;
import com.alrivio.vow.views.subaccounts.SubAccountsFragment;
import com.alrivio.vow.views.subaccounts.SubAccountsFragment_MembersInjector;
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
 * Root component; its provider fields are shared with the inner subcomponent classes, which read
 * them through DaggerAppComponent.this rather than holding copies of the objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-level source that most view model factories and several repository factories in
   * the subcomponent receive.
   */
  private Provider<Application> applicationProvider;

  /**
   * Handed unchanged to the view models that report analytics, such as the main, login, presenter,
   * listener and box view models.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Network client provider passed to every view model that talks to the REST layer, for example
   * login, sub-account list and sub-account details.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Streaming repository provider shared by the presenter, listener, message-sending and box view
   * models.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Subcomponent created for one SubAccountsFragment; it owns its own provider graph, so two
   * fragments injected through two subcomponents do not share provider objects built here.
   */
  private final class SubAccountsFragmentSubcomponentImpl
          implements FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent {
    /**
     * Built from the application provider and passed to most of the view model factories below, so
     * within this subcomponent they all draw on this single settings provider.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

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
     * The fragment argument is only forwarded to initialize(); all provider fields are set before
     * the constructor returns, so inject() may be called straight after construction.
     */
    private SubAccountsFragmentSubcomponentImpl(SubAccountsFragment fragment) {

      initialize(fragment);
    }

    /**
     * Builds the lookup table ViewModelFactory uses to pick a provider by view model class. The
     * raw (Provider) casts are needed because Java generics are invariant: a
     * Provider<MainViewModel> is not a Provider<ViewModel>, so each typed provider is widened
     * before going into the map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The capacity 19 matches the 19 put calls below; adding a view model means adding both a
      // put and its provider field, and raising this number keeps the builder sized to the
      // entries.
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
     * A new factory and a new map are built on every call, but both wrap the same provider fields,
     * so what a request yields depends only on those providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The unchecked warning comes from the raw Provider casts on scheduler factories, which widen
     * them to whatever provider type each view model factory's parameter expects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SubAccountsFragment fragment) {
      // Must run first: every factory below that takes commonSettingsProvider receives the field's
      // value at the moment of its create() call, so assigning it later would leave them holding
      // null.
      this.commonSettingsProvider =
              CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Mixes outer-component providers reached through DaggerAppComponent.this with local ones;
      // each scheduler argument is a fresh AppSchedulerProvider factory rather than a shared
      // field.
      this.mainViewModelProvider =
              MainViewModel_Factory.create(
                      DaggerAppComponent.this.applicationProvider,
                      commonSettingsProvider,
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      DaggerAppComponent.this.analyticsRepositoryProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      // Needs only settings and a scheduler source, so it does not touch the network client or
      // analytics providers.
      this.homeViewModelProvider =
              HomeViewModel_Factory.create(
                      commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider =
              LoginViewModel_Factory.create(
                      DaggerAppComponent.this.applicationProvider,
                      commonSettingsProvider,
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      DaggerAppComponent.this.analyticsRepositoryProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      // The NSD manager provider exists only to feed androidRepositoryProvider on the next step;
      // it is not put in the view model map directly.
      this.vowNsdManagerImplProvider =
              VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Created after vowNsdManagerImplProvider and before baseStreamInteractorProvider for the
      // same capture reason as the settings provider: both the stream interactor and several view
      // models take this field by value.
      this.androidRepositoryProvider =
              AndroidRepository_Factory.create(
                      DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Chain so far: application → NSD manager → Android repository → stream interactor; the
      // stream and box main view models use the interactor.
      this.baseStreamInteractorProvider =
              BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // Uses SchedulersProvider_Factory, not AppSchedulerProvider_Factory, so this view model gets
      // its schedulers from the other scheduler source.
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
      this.joinLocalStreamViewModelProvider =
              JoinLocalStreamViewModel_Factory.create(
                      commonSettingsProvider,
                      androidRepositoryProvider,
                      SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider =
              CreateRemoteStreamViewModel_Factory.create(
                      commonSettingsProvider,
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider =
              CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Assigned before the presenter, listener, files and box view model factories, which all
      // take it as an argument.
      this.filesRepositoryProvider =
              FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // The broadest factory here, taking settings, repositories, the network client, analytics
      // and both kinds of scheduler source; every argument must already be assigned when this line
      // runs.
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
      // Depends only on settings and the streaming repository, so it works without the Android or
      // files repositories.
      this.sendMessageViewModelProvider =
              SendMessageViewModel_Factory.create(
                      commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      // The two sub-account view models take the same three inputs: settings, the network client
      // and an app scheduler source.
      this.subAccountsViewModelProvider =
              SubAccountsViewModel_Factory.create(
                      commonSettingsProvider,
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider =
              FilesViewModel_Factory.create(
                      DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider =
              SubAccountDetailsViewModel_Factory.create(
                      commonSettingsProvider,
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      // Receives the Android repository together with the network client and settings, linking
      // local network state with REST calls.
      this.networksViewModelProvider =
              NetworksViewModel_Factory.create(
                      DaggerAppComponent.this.applicationProvider,
                      androidRepositoryProvider,
                      (Provider) AppSchedulerProvider_Factory.create(),
                      DaggerAppComponent.this.providesNetworkClientProvider,
                      commonSettingsProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      // Takes the same argument list as the listener view model factory above, in the same order.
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
      // Also receives baseStreamInteractorProvider, which is why that interactor is assigned
      // earlier in this method.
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
      this.voxBoxNetworkViewModelProvider =
              VoxBoxNetworkViewModel_Factory.create(
                      DaggerAppComponent.this.applicationProvider,
                      SchedulersProvider_Factory.create(),
                      androidRepositoryProvider,
                      (Provider) AppSchedulerProvider_Factory.create());
      // Last assignment; nothing later in initialize() depends on it, so its position in the
      // sequence is free.
      this.splashScreenViewModelProvider =
              SplashScreenViewModel_Factory.create(
                      commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point used to populate a fragment; the returned fragment from the helper is discarded.
     */
    @Override
    public void inject(SubAccountsFragment fragment) {
      injectSubAccountsFragment(fragment);
    }

    /**
     * Sets the Android injector first, then the view model factory; the two setters do not depend
     * on each other's result.
     */
    private SubAccountsFragment injectSubAccountsFragment(SubAccountsFragment fragment) {
      // The dispatching injector comes from the outer component, so injections the fragment starts
      // later resolve against the application graph, not this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(
              fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection builds a fresh ViewModelFactory over this subcomponent's provider map.
      SubAccountsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }
  }

  /**
   * Factory for the sub-account details subcomponent; it keeps no state, and each create() call
   * returns a new subcomponent.
   */
  private final class SubAccountDetailsFragmentSubcomponentFactory
          implements FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent
    create(SubAccountDetailsFragment fragment) {
      // Rejects a null fragment before any subcomponent is built, so the failure appears at
      // creation rather than during injection.
      Preconditions.checkNotNull(fragment);
      // One subcomponent per fragment instance; calling create() twice with the same fragment
      // yields two separate subcomponents.
      return new SubAccountDetailsFragmentSubcomponentImpl(fragment);
    }
  }
}
