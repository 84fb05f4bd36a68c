/*
 * Wires the app's object graph for dependency injection, handing each fragment its dependencies
 * through a per-fragment subcomponent. The outer component holds four shared providers (network
 * client, streaming, analytics, application), and each WebViewFragment subcomponent reads them
 * when it is constructed. Its initialize chains factory providers so that settings, NSD manager,
 * Android repository and files repository feed the view model providers. Nineteen view model
 * providers are then collected into a class-keyed map and wrapped in a ViewModelFactory. Injecting
 * a WebViewFragment sets its Android injector and then that factory.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeWebViewFragment;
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
import com.alrivio.vow.views.WebViewFragment;
import com.alrivio.vow.views.WebViewFragment_MembersInjector;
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
import com.alrivio.vow.views.subaccounts.SubAccountsFragment;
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
 * Subcomponents are inner classes, so they read the outer provider fields directly; those fields
 * need their values before any subcomponent is built, or null would be passed into the factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the RestApi that the main, login, stream-join and stream-create, sub-account,
   * presenter and networks view models receive.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Shared with the presenter, listener, send-message and VoxBox view models, all built inside the
   * subcomponent.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Root input for most of the chain; CommonSettings, the NSD manager, the Android repository and
   * the files repository are each built from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Creates one SubAccountsFragment subcomponent for each fragment instance passed in.
   */
  private final class SubAccountsFragmentSubcomponentFactory
      implements FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent create(SubAccountsFragment fragment) {
      // A null fragment throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new SubAccountsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-WebViewFragment graph; every provider field is assigned once in initialize and is only
   * read afterwards.
   */
  private final class WebViewFragmentSubcomponentImpl
      implements FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
    /**
     * Built first in initialize because most view model providers take it as an argument.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Must be assigned before androidRepositoryProvider, which is created from it.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<AndroidRepository> androidRepositoryProvider;

    /**
     * Wraps androidRepositoryProvider and is passed to both StreamViewModel and BoxMainViewModel.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Assigned just before the presenter provider, the first one to take it as an argument.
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
     * All wiring happens in the constructor, so the subcomponent is complete as soon as it exists.
     */
    private WebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
      initialize(fragment);
    }

    /**
     * Keys each ViewModel class to its provider; each call builds a new map over the same provider
     * fields.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The capacity of 19 equals the number of put calls below. The raw Provider casts let a
      // typed provider such as Provider<MainViewModel> stand as a Provider<ViewModel> value.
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
          .put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Each call returns a new ViewModelFactory, but the providers it wraps are the shared fields,
     * so every factory resolves the same graph.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Unchecked casts are needed for the raw Provider arguments passed below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebViewFragment fragment) {
      // Statement order matters: a field read before its own assignment would still be null and
      // would be stored inside that factory. For example, androidRepositoryProvider needs
      // vowNsdManagerImplProvider, and baseStreamInteractorProvider needs
      // androidRepositoryProvider.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      // AppSchedulerProvider_Factory.create() is called again for each argument that needs it. The
      // raw cast lets it fill a parameter whose declared Provider type differs from the factory's
      // own type.
      this.mainViewModelProvider = MainViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      this.androidRepositoryProvider = AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // StreamViewModel takes SchedulersProvider_Factory rather than AppSchedulerProvider_Factory
      // and needs no raw cast.
      this.streamViewModelProvider = StreamViewModel_Factory.create(applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // androidRepositoryProvider fills two separate parameters of this factory, so both receive
      // the same provider.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // AppSchedulerProvider_Factory.create() fills two separate parameters of this factory.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // The largest dependency set, nine arguments, reusing the base stream interactor built for
      // StreamViewModel.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Only entry point used to fill a WebViewFragment.
     */
    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    /**
     * The Android injector from the outer component is set first, then a fresh ViewModelFactory.
     * The fragment comes back as given, with both fields filled.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      WebViewFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }
  }
}
