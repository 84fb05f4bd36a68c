/*
 * Wires the app's dependency graph with Dagger. The outer component holds providers for the
 * Application, the streaming and analytics repositories and the REST client. Its inner
 * subcomponent classes read those providers through DaggerAppComponent.this. For a
 * JoinLocalStreamFragment, a subcomponent is built around the fragment, its constructor runs
 * initialize to chain factory providers in dependency order, and inject then fills the fragment's
 * fields. The view-model providers are gathered into a class-keyed map for a ViewModelFactory,
 * which the fragment receives along with the outer component's dispatching injector.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeJoinLocalStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributePresenterFragment;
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
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamFragment;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel_Factory;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel_Factory;
import com.alrivio.vow.views.listener.ListenerViewModel;
import com.alrivio.vow.views.listener.ListenerViewModel_Factory;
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
 * Root component; its provider fields are the app-wide bindings that every inner subcomponent
 * reaches through DaggerAppComponent.this, so they must be assigned before any subcomponent's
 * initialize reads them, or the factories there would capture null.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the Application, passed into most factories below, including those for
   * CommonSettings, the NSD manager, AndroidRepository and FilesRepository.
   */
  private Provider<Application> applicationProvider;

  /**
   * Shared by the presenter, listener, send-message, VoxBox listener and box-main view-model
   * factories.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * REST client provider; only the view models that talk to the network (main, login, remote
   * stream, sub-accounts, networks, presenter) take it.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Builds a PresenterFragment subcomponent; the null check makes a missing fragment fail at
   * creation instead of later during injection.
   */
  private final class PresenterFragmentSubcomponentFactory
      implements FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent create(PresenterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PresenterFragmentSubcomponentImpl(fragment);
    }

  }

  /**
   * Per-fragment subcomponent for JoinLocalStreamFragment; being an inner class, it can read the
   * outer component's providers, and it rebuilds its own provider chain in every instance, so
   * these providers are not shared between subcomponents.
   */
  private final class JoinLocalStreamFragmentSubcomponentImpl
      implements FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent {
    /**
     * Feeds nearly every view model here. It is assigned first because later factories capture its
     * current value.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Built on the NSD manager provider, and in turn the input to the stream interactor and
     * several view models; it must be set after vowNsdManagerImplProvider and before them.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * Wraps androidRepositoryProvider and is shared by the stream and box-main view-model
     * factories.
     */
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
     * The constructor does all wiring up front, so the providers are ready before inject or the
     * map builder reads them.
     */
    private JoinLocalStreamFragmentSubcomponentImpl(JoinLocalStreamFragment fragment) {
      initialize(fragment);
    }

    /**
     * The raw Provider casts on AppSchedulerProvider_Factory.create() bypass generic checking to
     * fit the factories' parameter types; this annotation silences the resulting unchecked
     * warnings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final JoinLocalStreamFragment fragment) {
      // Order matters in this method: each assignment passes the field's current value, so a
      // provider used before its own line would be captured as null and fail only when a view
      // model is later requested.
      this.commonSettingsProvider = CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // The NSD manager comes before androidRepositoryProvider on the next line, because that
      // repository takes it as a dependency.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.androidRepositoryProvider = AndroidRepository_Factory.create(DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Depends on androidRepositoryProvider, so it must follow the line above;
      // streamViewModelProvider and boxMainViewModelProvider depend on it in turn.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // SchedulersProvider_Factory and AppSchedulerProvider_Factory are separate scheduler
      // sources; each factory receives whichever type its constructor parameter declares.
      this.streamViewModelProvider = StreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Set before the presenter, listener, files, VoxBox listener and box-main factories, which
      // all take it.
      this.filesRepositoryProvider = FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // androidRepositoryProvider fills two parameter positions here, so both slots are backed by
      // the same provider.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // AppSchedulerProvider_Factory.create() is passed twice, once for each scheduler-typed
      // parameter of this factory.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Has the longest dependency list; it needs commonSettings, files, android repository and
      // baseStreamInteractorProvider all assigned above it.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Builds a new map on each call from the providers set in initialize; the pre-sized capacity
     * of 19 equals the number of put calls, one per view-model class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // Each cast widens a Provider of a concrete view model to Provider<ViewModel> so all of them
      // fit one value type; the Class key is what later lookups match against.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(StreamViewModel.class, ((Provider) streamViewModelProvider)).put(JoinRemoteStreamViewModel.class, ((Provider) joinRemoteStreamViewModelProvider)).put(JoinLocalStreamViewModel.class, ((Provider) joinLocalStreamViewModelProvider)).put(CreateRemoteStreamViewModel.class, ((Provider) createRemoteStreamViewModelProvider)).put(CreateLocalStreamViewModel.class, ((Provider) createLocalStreamViewModelProvider)).put(PresenterViewModel.class, ((Provider) presenterViewModelProvider)).put(ListenerViewModel.class, ((Provider) listenerViewModelProvider)).put(SendMessageViewModel.class, ((Provider) sendMessageViewModelProvider)).put(SubAccountsViewModel.class, ((Provider) subAccountsViewModelProvider)).put(FilesViewModel.class, ((Provider) filesViewModelProvider)).put(SubAccountDetailsViewModel.class, ((Provider) subAccountDetailsViewModelProvider)).put(NetworksViewModel.class, ((Provider) networksViewModelProvider)).put(VoxBoxListenerViewModel.class, ((Provider) voxBoxListenerViewModelProvider)).put(BoxMainViewModel.class, ((Provider) boxMainViewModelProvider)).put(VoxBoxNetworkViewModel.class, ((Provider) voxBoxNetworkViewModelProvider)).put(SplashScreenViewModel.class, ((Provider) splashScreenViewModelProvider)).build();
    }

    /**
     * Builds a fresh ViewModelFactory and a fresh map on every call; injection calls it once per
     * fragment.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Entry point that Dagger's Android injection calls for this fragment; the helper's return
     * value is ignored.
     */
    @Override
    public void inject(JoinLocalStreamFragment fragment) {
      injectJoinLocalStreamFragment(fragment);
    }

    /**
     * Fills the fields in superclass order: first the DaggerFragment injector, taken from the
     * outer component, then the BaseStreamFragment view-model factory. It returns the same
     * instance it received.
     */
    private JoinLocalStreamFragment injectJoinLocalStreamFragment(JoinLocalStreamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseStreamFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
