/*
 * Wires the app's view models to their dependencies so that a JoinRemoteStreamFragment can get
 * them through one factory keyed by class. The outer component holds app-wide providers for the
 * Application, the REST client, analytics and streaming. The nested remote-join subcomponent reads
 * these through DaggerAppComponent.this and, from its constructor, builds one provider per
 * settings object, repository, interactor and view model, in dependency order. When inject runs,
 * the fragment receives the dispatching Android injector and a ViewModelFactory backed by a map of
 * 19 view model classes to their providers. A separate nested factory checks a
 * JoinLocalStreamFragment for null and then builds the local-join subcomponent for it.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeJoinLocalStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeJoinRemoteStreamFragment;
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
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamFragment;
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
 * Holds the app-wide providers that the nested subcomponents share. These fields must be assigned
 * before any subcomponent is built, because a subcomponent's initialize reads each one once and
 * passes the reference it holds at that moment to the factories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Application provider goes to most factories below: settings, the NSD manager, the Android
   * and files repositories, and many of the view models.
   */
  private Provider<Application> applicationProvider;

  /**
   * The REST client provider goes to the main, login, remote-join, remote-create, presenter,
   * sub-account, sub-account-details and networks view models.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * The analytics provider goes to the main, login, presenter, listener, VoxBox listener and
   * box-main view models.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The streaming provider goes to the presenter, listener, send-message, VoxBox listener and
   * box-main view models.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Subcomponent for one JoinRemoteStreamFragment. Its constructor calls initialize, which assigns
   * every provider field below, so all of them are set before inject can be called on the
   * instance.
   */
  private final class JoinRemoteStreamFragmentSubcomponentImpl
      implements FragmentsModule_ContributeJoinRemoteStreamFragment.JoinRemoteStreamFragmentSubcomponent {
    /**
     * Built from the application provider and passed to most view model factories, so initialize
     * creates it first.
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

    /**
     * Created in initialize just before the presenter provider, because the presenter, listener,
     * files, VoxBox listener and box-main factories all take it.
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
     * Wiring happens right away, so a subcomponent never exists with its providers unset.
     */
    private JoinRemoteStreamFragmentSubcomponentImpl(JoinRemoteStreamFragment joinRemoteStreamFragment) {

      initialize(joinRemoteStreamFragment);

    }

    /**
     * Builds the lookup that ViewModelFactory resolves a requested ViewModel class against. The
     * builder is sized for 19 entries, which matches the 19 put calls, so adding a view model here
     * also means adding a field, a line in initialize and a larger size.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // Each (Provider) cast is raw because Java generics are invariant: a Provider<MainViewModel>
      // is not a Provider<ViewModel>, and the map's value type needs the latter.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Each call builds a new map and a new factory, but both wrap the same provider objects that
     * initialize created. Repeated injections therefore share one set of wiring.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each create call receives the provider references as they stand at that
     * moment, and an unassigned field is still null. For example, vowNsdManagerImplProvider must
     * come before androidRepositoryProvider, which must come before baseStreamInteractorProvider,
     * which must come before streamViewModelProvider. Moving a line below its first use would pass
     * null to the earlier factory.
     */
    private void initialize(final JoinRemoteStreamFragment joinRemoteStreamFragment) {
      this.commonSettingsProvider = CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);
      // AppSchedulerProvider_Factory.create() is called anew for each view model, and the raw cast
      // lets it fit the factory's parameter type.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Depends only on the application and feeds androidRepositoryProvider on the next line.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.androidRepositoryProvider = AndroidRepository_Factory.create(DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);
      // Wraps the Android repository provider and is later passed to both the stream and box-main
      // view model factories.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      this.streamViewModelProvider = StreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      this.filesRepositoryProvider = FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);
      // The presenter takes the widest set of inputs: application, settings, schedulers,
      // streaming, files, REST and analytics. androidRepositoryProvider fills two of its
      // parameters.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // AppSchedulerProvider_Factory.create() fills two parameters of the networks factory, with a
      // fresh call for each.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Box-main is the only view model in this map, besides the stream view model, that receives
      // baseStreamInteractorProvider.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Delegates to the private helper and discards the instance it returns.
     */
    @Override
    public void inject(JoinRemoteStreamFragment joinRemoteStreamFragment) {
      injectJoinRemoteStreamFragment(joinRemoteStreamFragment);
    }

    /**
     * Fills the fields in superclass order: first DaggerFragment's Android injector, then
     * BaseStreamFragment's view model factory. Passing the instance to
     * BaseStreamFragment_MembersInjector only compiles because JoinRemoteStreamFragment is a
     * BaseStreamFragment subtype.
     */
    private JoinRemoteStreamFragment injectJoinRemoteStreamFragment(
        JoinRemoteStreamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Hands over a newly built ViewModelFactory, so each injection gets its own factory object
      // over the shared providers.
      BaseStreamFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Returns the same object it received, so the call can be chained; inject does not use the
      // result.
      return instance;
    }
  }

  /**
   * Holds no state, so one instance can serve any number of local-join fragments, each getting its
   * own subcomponent.
   */
  private final class JoinLocalStreamFragmentSubcomponentFactory
      implements FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent create(JoinLocalStreamFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment, so no
      // subcomponent is ever built around null.
      Preconditions.checkNotNull(instance);
      // Each call builds a fresh subcomponent, so two fragments created through this factory never
      // share subcomponent state.
      return new JoinLocalStreamFragmentSubcomponentImpl(instance);
    }
  }
}
