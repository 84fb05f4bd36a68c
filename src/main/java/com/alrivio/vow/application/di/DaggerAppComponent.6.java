/*
 * Wires dependency injection for fragments: the outer component holds app-wide providers for the
 * Application, analytics, the REST client and the streaming repository, and inner classes build
 * per-fragment graphs on top of them. A fragment factory checks the fragment it receives and hands
 * it to a subcomponent. When the files subcomponent is constructed, it chains provider factories
 * for settings, repositories, an interactor and nineteen view models, reading the outer providers
 * directly. On inject it gives the fragment an Android injector and then a ViewModelFactory keyed
 * by view model class, so the fragment can obtain any of those view models by class.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeFilesFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeNetworksFragment;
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
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment;
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment_MembersInjector;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_Factory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_Factory;
import com.alrivio.vow.views.voxbox.BoxMainViewModel;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_Factory;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksFragment;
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
 * Implements AppComponent; its four provider fields are shared state read by the inner
 * subcomponents through the enclosing instance, so a subcomponent only sees what these fields hold
 * at the moment its initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most chains in the files subcomponent: CommonSettings, VowNsdManagerImpl,
   * AndroidRepository and FilesRepository are all built from it, as are many view models.
   */
  private Provider<Application> applicationProvider;

  /**
   * Analytics source passed to the main, login, presenter, listener, VoxBox listener and box main
   * view model factories.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * REST client provider; main, login, remote join and create, presenter, both sub-account, and
   * networks view models all receive this same provider object.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Streaming repository provider, read through DaggerAppComponent.this by the presenter,
   * listener, send-message, VoxBox listener and box main view model factories.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Creates a NetworksFragmentSubcomponentImpl for the NetworksFragment it is given.
   */
  private final class NetworksFragmentSubcomponentFactory implements FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent create(
        NetworksFragment instance) {
      // A null fragment stops here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new NetworksFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Graph for one FilesFragment: its fields are providers, not built objects, so nothing is
   * constructed until a provider's get() is called.
   */
  private final class FilesFragmentSubcomponentImpl implements FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent {
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Used only to build AndroidRepository below.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<AndroidRepository> androidRepositoryProvider;

    /**
     * Shared by the stream and box main view model factories.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Shared by the presenter, listener, files, VoxBox listener and box main view model factories.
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
     * All providers are assigned once, here; the fields are not reassigned afterwards.
     */
    private FilesFragmentSubcomponentImpl(FilesFragment instance) {
      initialize(instance);
    }

    /**
     * Keys each of the 19 view model classes to its provider; the size passed to newMapBuilder
     * matches the 19 put calls. A new map is built on each call, but it holds the same provider
     * objects. The raw Provider casts let each typed provider stand as a Provider<ViewModel>
     * value.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Called once per injectFilesFragment, so each injected fragment gets its own ViewModelFactory
     * over this subcomponent's shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call reads the provider fields passed to it at that moment, so a
     * dependency must be assigned before its users. If commonSettingsProvider were assigned after
     * mainViewModelProvider, MainViewModel_Factory would receive null. The outer providers are
     * read here too, so they must already hold values when the subcomponent is constructed.
     */
    private void initialize(final FilesFragment instance) {
      // Built first because most later factories take the settings provider.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      // AppSchedulerProvider_Factory.create() is called inline for each view model that needs it
      // rather than kept in a field; the raw cast adapts it to the parameter type.
      this.mainViewModelProvider = MainViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // The NSD manager has to exist before AndroidRepository, which is built from it on the next
      // line.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      // AndroidRepository in turn feeds the interactor and several view model factories, so it
      // precedes all of them.
      this.androidRepositoryProvider = AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // This factory takes SchedulersProvider_Factory rather than AppSchedulerProvider_Factory;
      // the two are separate types, and each view model factory gets the one its parameter list
      // asks for.
      this.streamViewModelProvider = StreamViewModel_Factory.create(applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Assigned before the presenter, listener, files and VoxBox factories that read it.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // Mixes outer-component providers, named through DaggerAppComponent.this, with this
      // subcomponent's own; the argument order must match PresenterViewModel_Factory.create's
      // parameter order, since several arguments share types.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Same dependency set as the VoxBox listener factory below, passed in the same order.
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.networksViewModelProvider = NetworksViewModel_Factory.create(applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Needs both the files repository and the stream interactor, so it must come after both are
      // assigned.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Last entry; any new view model added here also needs a put in
      // mapOfClassOfAndProviderOfViewModel and a matching map size.
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point for injecting a FilesFragment; the instance returned by injectFilesFragment is
     * discarded.
     */
    @Override
    public void inject(FilesFragment instance) {
      injectFilesFragment(instance);
    }

    /**
     * Sets the fragment's Android injector before its view model factory, building each per call
     * from dispatchingAndroidInjectorOfObject() and viewModelFactory(), then returns the same
     * instance it was given.
     */
    private FilesFragment injectFilesFragment(FilesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FilesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
