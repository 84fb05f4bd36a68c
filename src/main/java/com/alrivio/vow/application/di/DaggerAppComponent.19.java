/*
 * Builds the object graph that a HomeFragment needs, using Dagger's Provider and MapBuilder types.
 * The factory checks the fragment for null and creates a subcomponent, whose constructor runs
 * initialize to chain per-type factories into providers. Those providers draw on the outer
 * component's application, analytics, RestApi and streaming-repository providers. Nineteen
 * view-model providers are keyed by class in a map, and that map is wrapped in a ViewModelFactory.
 * inject places that factory and the outer component's Android injector into the fragment, so
 * initialize must have run before inject, which the constructor guarantees.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeHomeFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeLoginFragment;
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
import com.alrivio.vow.views.HomeFragment;
import com.alrivio.vow.views.HomeFragment_MembersInjector;
import com.alrivio.vow.views.LoginFragment;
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
 * Suppresses the warnings from the raw Provider casts, which let a typed provider such as
 * Provider<MainViewModel> be stored as Provider<ViewModel> in the map and passed where a scheduler
 * provider type is expected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // Entry point for HomeFragment injection: each create call yields a fresh subcomponent with its
  // own provider chain built by initialize.
  private final class HomeFragmentSubcomponentFactory
      implements FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
        HomeFragment fragment) {
      // A null fragment throws here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  // Inner (non-static) class, so initialize and injectHomeFragment read the enclosing component's
  // fields and its dispatchingAndroidInjectorOfObject directly.
  private final class HomeFragmentSubcomponentImpl
      implements FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent {

    /**
     * The providers for view-model types are the map values; the repository, manager, interactor
     * and settings providers below only feed into them.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Exists only to build androidRepositoryProvider; it is not placed in the view-model map.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * One provider object is shared by every view model below that takes an AndroidRepository, and
     * it is also the input for baseStreamInteractorProvider.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    /**
     * Feeds both StreamViewModel and BoxMainViewModel, so both draw interactors from the same
     * provider.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Shared by the presenter, listener, files, VoxBox listener and box-main view models.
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
     * Must be assigned before the view-model providers, because nearly all of them take it as an
     * argument.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    /**
     * The fragment argument is accepted so the subcomponent is tied to one fragment, but the
     * provider chain built here depends only on the enclosing component's fields.
     */
    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

      initialize(fragment);
    }

    /**
     * Lookup table from view-model class to its provider. For example, a request keyed by
     * HomeViewModel.class finds homeViewModelProvider, which combines commonSettingsProvider with
     * a scheduler provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The initial size of 19 matches the nineteen put calls below; adding a view model means
      // adding both a provider field and a put here.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
          .put(MainViewModel.class, ((Provider) mainViewModelProvider))
          .put(HomeViewModel.class, ((Provider) homeViewModelProvider))
          .put(LoginViewModel.class, ((Provider) loginViewModelProvider))
          .put(StreamViewModel.class, ((Provider) streamViewModelProvider))
          .put(JoinRemoteStreamViewModel.class, ((Provider) joinRemoteStreamViewModelProvider))
          .put(JoinLocalStreamViewModel.class, ((Provider) joinLocalStreamViewModelProvider))
          .put(CreateRemoteStreamViewModel.class, ((Provider) createRemoteStreamViewModelProvider))
          .put(CreateLocalStreamViewModel.class, ((Provider) createLocalStreamViewModelProvider))
          .put(PresenterViewModel.class, ((Provider) presenterViewModelProvider))
          .put(ListenerViewModel.class, ((Provider) listenerViewModelProvider))
          .put(SendMessageViewModel.class, ((Provider) sendMessageViewModelProvider))
          .put(SubAccountsViewModel.class, ((Provider) subAccountsViewModelProvider))
          .put(FilesViewModel.class, ((Provider) filesViewModelProvider))
          .put(SubAccountDetailsViewModel.class, ((Provider) subAccountDetailsViewModelProvider))
          .put(NetworksViewModel.class, ((Provider) networksViewModelProvider))
          .put(VoxBoxListenerViewModel.class, ((Provider) voxBoxListenerViewModelProvider))
          .put(BoxMainViewModel.class, ((Provider) boxMainViewModelProvider))
          .put(VoxBoxNetworkViewModel.class, ((Provider) voxBoxNetworkViewModelProvider))
          .put(SplashScreenViewModel.class, ((Provider) splashScreenViewModelProvider))
          .build();
    }

    /**
     * Builds a new map and a new ViewModelFactory on every call; injectHomeFragment calls it once
     * per injection.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each factory's create receives the current value of each provider field, so fields must be
     * assigned before they are passed on. If commonSettingsProvider were set after
     * mainViewModelProvider, MainViewModel_Factory would be handed null.
     */
    private void initialize(final HomeFragment fragment) {
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      // LoginViewModel below takes the same five inputs in the same order.
      this.mainViewModelProvider =
          MainViewModel_Factory.create(
              applicationProvider,
              commonSettingsProvider,
              providesNetworkClientProvider,
              analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider =
          LoginViewModel_Factory.create(
              applicationProvider,
              commonSettingsProvider,
              providesNetworkClientProvider,
              analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Dependency chain in order: the NSD manager feeds AndroidRepository, which feeds
      // BaseStreamInteractor, which feeds StreamViewModel; reordering these assignments would pass
      // unset fields.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      this.androidRepositoryProvider =
          AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      this.baseStreamInteractorProvider =
          BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // Takes SchedulersProvider_Factory rather than the AppSchedulerProvider used by most other
      // view models here.
      this.streamViewModelProvider =
          StreamViewModel_Factory.create(
              applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider =
          JoinRemoteStreamViewModel_Factory.create(
              applicationProvider,
              commonSettingsProvider,
              providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider =
          JoinLocalStreamViewModel_Factory.create(
              commonSettingsProvider,
              androidRepositoryProvider,
              SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider =
          CreateRemoteStreamViewModel_Factory.create(
              commonSettingsProvider,
              providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider =
          CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Assigned before presenterViewModelProvider, the first provider that consumes it.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // The same androidRepositoryProvider is passed in two argument positions, so both parameters
      // draw from one provider.
      this.presenterViewModelProvider =
          PresenterViewModel_Factory.create(
              applicationProvider,
              commonSettingsProvider,
              androidRepositoryProvider,
              SchedulersProvider_Factory.create(),
              streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              providesNetworkClientProvider,
              analyticsRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider =
          ListenerViewModel_Factory.create(
              applicationProvider,
              SchedulersProvider_Factory.create(),
              streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              analyticsRepositoryProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider =
          SendMessageViewModel_Factory.create(commonSettingsProvider, streamingRepositoryProvider);
      this.subAccountsViewModelProvider =
          SubAccountsViewModel_Factory.create(
              commonSettingsProvider,
              providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider =
          FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider =
          SubAccountDetailsViewModel_Factory.create(
              commonSettingsProvider,
              providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // AppSchedulerProvider_Factory.create() is supplied in two argument positions, each from its
      // own create call.
      this.networksViewModelProvider =
          NetworksViewModel_Factory.create(
              applicationProvider,
              androidRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create(),
              providesNetworkClientProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider =
          VoxBoxListenerViewModel_Factory.create(
              applicationProvider,
              SchedulersProvider_Factory.create(),
              streamingRepositoryProvider,
              androidRepositoryProvider,
              filesRepositoryProvider,
              analyticsRepositoryProvider,
              commonSettingsProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Takes the most inputs of any view model here, including the baseStreamInteractorProvider
      // shared with StreamViewModel.
      this.boxMainViewModelProvider =
          BoxMainViewModel_Factory.create(
              applicationProvider,
              commonSettingsProvider,
              SchedulersProvider_Factory.create(),
              streamingRepositoryProvider,
              filesRepositoryProvider,
              androidRepositoryProvider,
              analyticsRepositoryProvider,
              baseStreamInteractorProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider =
          VoxBoxNetworkViewModel_Factory.create(
              applicationProvider,
              SchedulersProvider_Factory.create(),
              androidRepositoryProvider,
              (Provider) AppSchedulerProvider_Factory.create());
      // Needs only settings and a scheduler, the same inputs as HomeViewModel.
      this.splashScreenViewModelProvider =
          SplashScreenViewModel_Factory.create(
              commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Delegates to injectHomeFragment; nothing is built here, since the providers already exist
     * from construction.
     */
    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Sets the Android injector required by the fragment's Dagger base class first, then the
      // view-model factory specific to HomeFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Mirrors the HomeFragment factory: a null fragment throws before a
  // LoginFragmentSubcomponentImpl is created.
  private final class LoginFragmentSubcomponentFactory
      implements FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  // Shared with every subcomponent and read in initialize; most view-model and repository
  // providers take it.
  private Provider<Application> applicationProvider;

  // Passed to the main, login, presenter, listener, VoxBox listener and box-main view-model
  // providers.
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // The RestApi provider used by the view models that reach the network, such as login, the remote
  // stream view models and the sub-account view models.
  private Provider<RestApi> providesNetworkClientProvider;

  // Read by the presenter, listener, send-message, VoxBox listener and box-main view-model
  // providers.
  private Provider<StreamingRepository> streamingRepositoryProvider;
}
