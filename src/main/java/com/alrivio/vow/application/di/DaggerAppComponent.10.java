/*
 * Wires the app's object graph with Dagger: the outer component holds provider fields for the
 * application, REST client, analytics and streaming repositories, and nested classes use them to
 * build subcomponents per fragment. For a ListenerFragment, the subcomponent's constructor runs
 * initialize, which chains factory providers from those outer fields and from each other. Then
 * inject gives the fragment an Android injector and a ViewModelFactory backed by a class-keyed map
 * of 19 view model providers. The outer provider fields must be assigned before a subcomponent is
 * constructed, because initialize copies their values at that moment.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeListenerFragment;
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
import com.alrivio.vow.views.listener.ListenerFragment;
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
 * Implements AppComponent. Its four provider fields are read by the nested subcomponent classes
 * through DaggerAppComponent.this, so they are state shared by every subcomponent created from
 * this instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Analytics repository provider, passed to the main, login, presenter, listener, VoxBox listener
   * and box main view model factories.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Application provider, the root input for most providers built in initialize, starting with the
   * settings provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * REST client provider, passed to the view models that make network calls, such as login, the
   * remote stream screens, sub accounts and networks.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Streaming repository provider, passed to the presenter, listener, send message, VoxBox
   * listener and box main view models.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Factory that returns a new WebViewFragment subcomponent on each create call, bound to the
   * fragment given.
   */
  private final class WebViewFragmentSubcomponentFactory
      implements FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for one ListenerFragment. It builds its own set of view model providers once, in
   * the constructor, and reuses them on every inject call.
   */
  private final class ListenerFragmentSubcomponentImpl
      implements FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent {
    private ListenerFragmentSubcomponentImpl(ListenerFragment fragment) {

      // Runs before inject can be called, so every provider field is non-null by the time
      // injectListenerFragment builds the map. initialize reads only outer fields, not the
      // fragment.
      initialize(fragment);

    }

    /**
     * Built from the application provider; the same provider object is handed to most view model
     * factories in initialize.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Used only as an input to androidRepositoryProvider.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * Shared by the stream interactor and by several view models, so all of them draw from one
     * provider object.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    /**
     * Feeds both the stream view model and the box main view model.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Built from the application provider alone and shared by the presenter, listener, files,
     * VoxBox listener and box main view models.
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

    /**
     * Assigned last in initialize. The map puts entries in the same order as these fields.
     */
    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    /**
     * Builds a fresh map on each call, keyed by view model class. The raw (Provider) casts let a
     * Provider<MainViewModel> and the others be stored as Provider<ViewModel>, since Java generics
     * are invariant.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The 19 given to newMapBuilder matches the 19 put calls chained after it. Adding a view
      // model means adding a put and raising this count. A class left out of the map cannot be
      // looked up through it.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Wraps a newly built map each time, but the providers inside it are the same objects assigned
     * in initialize.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here because Java passes a field's current value, so a provider must be
     * assigned before any line that passes it on. For example, swapping the NSD manager and
     * Android repository lines would hand AndroidRepository_Factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ListenerFragment fragment) {
      // Reads the outer applicationProvider. If the outer field were still unassigned, null would
      // be captured for good.
      this.commonSettingsProvider = CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      // The raw cast on AppSchedulerProvider_Factory.create() bypasses the generic type check for
      // the scheduler provider argument. Every later call that uses it repeats the same cast.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Depends on vowNsdManagerImplProvider, which is assigned just above.
      this.androidRepositoryProvider = AndroidRepository_Factory.create(DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Must follow androidRepositoryProvider, and must come before the stream and box main view
      // model lines that consume it.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      this.streamViewModelProvider = StreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      this.filesRepositoryProvider = FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // The arguments must follow PresenterViewModel_Factory.create's parameter order, because
      // several parameters are plain Provider types told apart only by position.
      // androidRepositoryProvider is passed in two positions.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // An AppSchedulerProvider_Factory provider is passed in two positions, alongside the Android
      // repository, REST client and settings providers.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Takes the same baseStreamInteractorProvider given to the stream view model, along with
      // streaming, files, Android and analytics providers.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point used by Android injection. It delegates and ignores the returned instance.
     */
    @Override
    public void inject(ListenerFragment fragment) {
      injectListenerFragment(fragment);
    }

    /**
     * Sets the fragment's injected members in place and returns the same instance.
     */
    private ListenerFragment injectListenerFragment(ListenerFragment instance) {
      // Gives the fragment the outer component's dispatching injector, which a DaggerFragment uses
      // to inject its own child fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injection gets a new ViewModelFactory, while the map inside it still points at the
      // providers created once in initialize.
      BaseStreamFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
