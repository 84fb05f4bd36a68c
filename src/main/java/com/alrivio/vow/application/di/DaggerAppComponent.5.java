/*
 * Sets up dependency injection for a NetworksFragment. The enclosing component keeps app-wide
 * providers for the Application, RestApi, analytics and streaming repositories. Each per-fragment
 * subcomponent reads those providers and builds its own providers for settings, repositories and
 * 19 view models. The constructor runs initialize before anything else, so every provider field is
 * set before inject can be called. Inject gives the fragment the enclosing component's dispatching
 * injector and a ViewModelFactory built over a map from view-model class to provider. The
 * VoxBoxListenerFragment factory checks its argument and returns a new subcomponent for each
 * fragment.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeNetworksFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeVbListenerFragmentFragment;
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
import com.alrivio.vow.views.voxbox.BoxMainViewModel;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_Factory;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerFragment;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksFragment;
import com.alrivio.vow.views.voxbox.network.NetworksFragment_MembersInjector;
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
 * Holds the application-wide providers that inner subcomponents read through
 * DaggerAppComponent.this. A subcomponent's initialize passes these field values into its
 * factories at that moment, so assigning one of these fields later would not reach providers
 * already built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to the main, login, presenter, listener, VoxBox listener and box main view-model
   * providers.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The most widely passed shared provider: it feeds the settings, NSD manager, Android and files
   * repository providers, and many view models directly.
   */
  private Provider<Application> applicationProvider;

  /**
   * Passed to the main, login, join-remote, create-remote, presenter, sub-accounts, sub-account
   * details and networks view-model providers.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Passed to the presenter, listener, send-message, VoxBox listener and box main view-model
   * providers.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Creates one subcomponent per VoxBoxListenerFragment.
   */
  private final class VoxBoxListenerFragmentSubcomponentFactory implements FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent create(VoxBoxListenerFragment fragment) {
      // Rejects a null fragment before any subcomponent is built, so the failure points at the
      // caller and not at later injection.
      Preconditions.checkNotNull(fragment);
      // Returns a new instance on every call, so two fragments never share a subcomponent.
      return new VoxBoxListenerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Each instance creates its own provider objects in initialize. Providers such as
   * commonSettingsProvider are therefore shared by the view-model providers of one fragment's
   * subcomponent, but not across fragments.
   */
  private final class NetworksFragmentSubcomponentImpl implements FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent {
    /**
     * Built from the application provider and passed to 16 of the 19 view-model providers; the
     * stream, files and VoxBox network ones do not take it.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Depends on vowNsdManagerImplProvider, and is itself passed to the stream interactor and nine
     * view-model providers, so it must be assigned early in initialize.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    /**
     * Used only to build androidRepositoryProvider.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * Wraps androidRepositoryProvider and feeds both the stream and box main view-model providers.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Feeds the presenter, listener, files, VoxBox listener and box main view-model providers.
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
     * The constructor fills every provider field before returning, so inject and viewModelFactory
     * never see an unassigned field.
     */
    private NetworksFragmentSubcomponentImpl(NetworksFragment networksFragmentParam) {

      initialize(networksFragmentParam);

    }

    /**
     * The unchecked raw Provider casts let each typed provider be stored as Provider<ViewModel>.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint 19 matches the 19 put calls. Each call builds a new map over the same
      // provider fields. The map holds providers, not view models, so an instance is made only
      // when a provider's get runs.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Returns a fresh factory over a fresh map each time; injectNetworksFragment calls this once
     * per injection.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: a factory receives each field's value at the moment it is called, so reading
     * a field before it is assigned would pass null. commonSettingsProvider is set first because
     * most later lines use it. Then the chain vowNsdManagerImpl, androidRepository,
     * baseStreamInteractor must keep its order. AppSchedulerProvider_Factory.create() is called
     * anew at each site instead of being held in a field. The unchecked raw casts there are
     * covered by the SuppressWarnings above.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworksFragment networksFragmentParam) {
      // Every line after this that needs settings reads this field, so it must be assigned before
      // them.
      this.commonSettingsProvider = CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Must come before androidRepositoryProvider, which takes this provider as an argument.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.androidRepositoryProvider = AndroidRepository_Factory.create(DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Must follow androidRepositoryProvider and precede the stream and box main view-model
      // providers, which take this one.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // SchedulersProvider_Factory.create() is passed without a cast, unlike the
      // AppSchedulerProvider providers.
      this.streamViewModelProvider = StreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      this.filesRepositoryProvider = FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Takes ten providers. androidRepositoryProvider fills both the third and sixth slots, and
      // the list includes both a SchedulersProvider and an AppSchedulerProvider provider.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Receives two separate AppSchedulerProvider providers, in the third and sixth slots, each
      // from its own create() call.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Needs baseStreamInteractorProvider, so it has to stay after that field's assignment.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * The interface entry point; the instance returned by injectNetworksFragment is discarded
     * here.
     */
    @Override
    public void inject(NetworksFragment fragment) {
      injectNetworksFragment(fragment);
    }

    /**
     * Sets the dispatching injector first and then the view-model factory. Each call builds a new
     * ViewModelFactory and map, so injecting twice gives the fragment a different factory object,
     * built from the same provider fields.
     */
    private NetworksFragment injectNetworksFragment(NetworksFragment instance) {
      // The dispatching injector comes from the enclosing component, not from this subcomponent's
      // fields.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      NetworksFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
