/*
 * Wires the app's object graph with Dagger dependency injection. The outer component holds
 * providers for app-wide objects, and fragment subcomponents build their own providers on top of
 * them. For MessagesFragment, the constructor runs initialize once to chain factory providers.
 * Each inject call then builds a new map from class to provider for nineteen view models, wraps it
 * in a ViewModelFactory, and hands that, along with the outer component's Android injector, to the
 * fragment. The listener factory null-checks its fragment before it builds a subcomponent.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeListenerFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeMessagesFragment;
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
import com.alrivio.vow.views.listener.ListenerFragment;
import com.alrivio.vow.views.listener.ListenerViewModel;
import com.alrivio.vow.views.listener.ListenerViewModel_Factory;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_Factory;
import com.alrivio.vow.views.presenter.messages.MessagesFragment;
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
 * Root component; the inner classes read its provider fields directly as outer-instance state, so
 * those fields are shared by every subcomponent created from one DaggerAppComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by MessagesFragmentSubcomponentImpl.initialize, which passes its current value into the
   * factories. It must be assigned before any subcomponent is constructed, or those factories keep
   * a null reference.
   */
  private Provider<Application> applicationProvider;

  /**
   * Network client provider, passed as DaggerAppComponent.this.providesNetworkClientProvider to
   * every view model factory that takes a RestApi.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Streaming repository provider, shared by the presenter, listener, send-message, VoxBox
   * listener and box main view model factories.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Analytics provider, read unqualified from the inner class because no inner field shadows its
   * name.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Per-fragment scope for MessagesFragment. Its providers are created once in the constructor,
   * and every later inject call reuses them to build a new view model factory.
   */
  private final class MessagesFragmentSubcomponentImpl implements FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent {
    /**
     * Like every provider field here, it is assigned only in initialize, so a new instance of this
     * class gets its own set rather than sharing one with other MessagesFragment subcomponents.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Built from the application and NSD manager providers. The presenter, listener, network, box
     * and join-local view model factories receive this same provider object.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * Wraps androidRepositoryProvider. StreamViewModel and BoxMainViewModel are the only factories
     * that take it.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    /**
     * Depends only on the application provider, and feeds the presenter, listener, files, VoxBox
     * listener and box main factories.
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
     * The fragment is accepted for the subcomponent contract; initialize runs here so every
     * provider is set before inject can be called.
     */
    private MessagesFragmentSubcomponentImpl(MessagesFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each view model class to its provider. A ViewModelFactory can then look up the provider
     * for a requested class and create the matching view model.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider casts are needed because Provider<MainViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics. The builder is sized for 19 entries,
      // which matches the nineteen put calls, so adding a view model means adding a put and
      // raising that count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(StreamViewModel.class, ((Provider) streamViewModelProvider)).put(JoinRemoteStreamViewModel.class, ((Provider) joinRemoteStreamViewModelProvider)).put(JoinLocalStreamViewModel.class, ((Provider) joinLocalStreamViewModelProvider)).put(CreateRemoteStreamViewModel.class, ((Provider) createRemoteStreamViewModelProvider)).put(CreateLocalStreamViewModel.class, ((Provider) createLocalStreamViewModelProvider)).put(PresenterViewModel.class, ((Provider) presenterViewModelProvider)).put(ListenerViewModel.class, ((Provider) listenerViewModelProvider)).put(SendMessageViewModel.class, ((Provider) sendMessageViewModelProvider)).put(SubAccountsViewModel.class, ((Provider) subAccountsViewModelProvider)).put(FilesViewModel.class, ((Provider) filesViewModelProvider)).put(SubAccountDetailsViewModel.class, ((Provider) subAccountDetailsViewModelProvider)).put(NetworksViewModel.class, ((Provider) networksViewModelProvider)).put(VoxBoxListenerViewModel.class, ((Provider) voxBoxListenerViewModelProvider)).put(BoxMainViewModel.class, ((Provider) boxMainViewModelProvider)).put(VoxBoxNetworkViewModel.class, ((Provider) voxBoxNetworkViewModelProvider)).put(SplashScreenViewModel.class, ((Provider) splashScreenViewModelProvider)).build();
    }

    /**
     * Called on each injection, so each call builds a new map and a new factory. The providers
     * inside them are the same field instances every time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The unchecked warning comes from the raw Provider casts on the scheduler factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MessagesFragment fragment) {
      // Comes first because most of the later factories take the settings provider.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Must precede androidRepositoryProvider, which takes it as a constructor dependency.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      this.androidRepositoryProvider = AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      // Set after androidRepositoryProvider and before the stream and box main factories that
      // consume it.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      this.streamViewModelProvider = StreamViewModel_Factory.create(applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Only needs the application provider, but must be set before the presenter line, which is
      // the first line to read it.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.networksViewModelProvider = NetworksViewModel_Factory.create(applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Receives baseStreamInteractorProvider, so it stays below that assignment even though it
      // comes late in the list.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point required by the subcomponent interface; it delegates so the injection steps sit
     * in one method.
     */
    @Override
    public void inject(MessagesFragment fragment) {
      injectMessagesFragment(fragment);
    }

    /**
     * Performs member injection on the given fragment in place and returns that same instance.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment fragment) {
      // Supplies the outer component's dispatching injector, so children of this fragment can be
      // injected through the same graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each call gets a freshly built factory over the shared providers, so injecting the
      // fragment twice gives it two distinct ViewModelFactory objects.
      BaseStreamFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }
  }

  /**
   * Factory for the listener fragment scope. It holds no state, so any number of subcomponents can
   * be created from one instance.
   */
  private final class ListenerFragmentSubcomponentFactory implements FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent create(
        ListenerFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException when given null, so a
      // missing fragment fails here rather than inside the subcomponent.
      Preconditions.checkNotNull(fragment);
      // Returns a new subcomponent on every call; nothing is cached between fragments.
      return new ListenerFragmentSubcomponentImpl(fragment);
    }
  }
}
