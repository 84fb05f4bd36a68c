/*
 * Builds the app's dependency graph from an Application and hands each MainActivityV2 what it
 * needs. A Builder collects the Application and creates the component together with new logger and
 * network modules. For each activity, a factory creates a subcomponent. That subcomponent chains
 * provider factories for settings, repositories and the interactor into nineteen view-model
 * providers. It then injects the activity with an Android injector and a ViewModelFactory keyed by
 * view-model class. The subcomponent reads the outer component's providers when it initializes.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeMainActivityV2;
import com.alrivio.vow.application.di.modules.AppLoggerModule;
import com.alrivio.vow.application.di.modules.NetworkModule;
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
import com.alrivio.vow.views.MainActivityV2;
import com.alrivio.vow.views.MainActivityV2_MembersInjector;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: its provider fields serve as the shared source that every activity subcomponent
 * draws from.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the subcomponent's initialize and passed into several view-model factories alongside
   * the network client.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Feeds most factories in the subcomponent, including settings, the NSD manager and the files
   * repository.
   */
  private Provider<Application> applicationProvider;

  /**
   * Passed to every view model that talks to the network, such as main, login, sub-account and
   * networks.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Shared by the presenter, listener, send-message and box view models.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Non-static inner class, so each instance belongs to one DaggerAppComponent. It reaches that
   * instance's providers through DaggerAppComponent.this or unqualified names.
   */
  private final class MainActivityV2SubcomponentImpl
      implements ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent {
    /**
     * Built once per subcomponent in initialize and passed to most view-model factories, so it
     * must be assigned before them.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * First link of a chain: the NSD manager provider feeds androidRepositoryProvider, which in
     * turn feeds baseStreamInteractorProvider.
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
     * Shared by the presenter, listener, files, VoxBox listener and box main view models.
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
     * Every provider field is filled in here, so the map and factory methods below are only valid
     * after construction.
     */
    private MainActivityV2SubcomponentImpl(MainActivityV2 mainActivityV2Parameter) {
      initialize(mainActivityV2Parameter);
    }

    /**
     * Raw Provider casts widen each Provider<SomeViewModel> to Provider<ViewModel>, because Java
     * generics are invariant and the map's value type is fixed. The capacity 19 matches the
     * nineteen put calls. Adding a view model means adding both a put and a provider field
     * initialized in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Rebuilt on every call, so each ViewModelFactory gets its own map that still shares the
      // same provider objects.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(HomeViewModel.class, ((Provider) homeViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(StreamViewModel.class, ((Provider) streamViewModelProvider)).put(JoinRemoteStreamViewModel.class, ((Provider) joinRemoteStreamViewModelProvider)).put(JoinLocalStreamViewModel.class, ((Provider) joinLocalStreamViewModelProvider)).put(CreateRemoteStreamViewModel.class, ((Provider) createRemoteStreamViewModelProvider)).put(CreateLocalStreamViewModel.class, ((Provider) createLocalStreamViewModelProvider)).put(PresenterViewModel.class, ((Provider) presenterViewModelProvider)).put(ListenerViewModel.class, ((Provider) listenerViewModelProvider)).put(SendMessageViewModel.class, ((Provider) sendMessageViewModelProvider)).put(SubAccountsViewModel.class, ((Provider) subAccountsViewModelProvider)).put(FilesViewModel.class, ((Provider) filesViewModelProvider)).put(SubAccountDetailsViewModel.class, ((Provider) subAccountDetailsViewModelProvider)).put(NetworksViewModel.class, ((Provider) networksViewModelProvider)).put(VoxBoxListenerViewModel.class, ((Provider) voxBoxListenerViewModelProvider)).put(BoxMainViewModel.class, ((Provider) boxMainViewModelProvider)).put(VoxBoxNetworkViewModel.class, ((Provider) voxBoxNetworkViewModelProvider)).put(SplashScreenViewModel.class, ((Provider) splashScreenViewModelProvider)).build();
    }

    /**
     * Produces a fresh factory per injection; the activity looks up a view model by its class in
     * the map handed over here.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each factory's create receives the current value of the fields it names, so a
     * dependency must be assigned on an earlier line. For example, vowNsdManagerImplProvider is
     * set before androidRepositoryProvider, which is set before baseStreamInteractorProvider.
     * Moving a consumer above its dependency would pass null into create.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityV2 mainActivityV2Parameter) {
      // Must come first, since nearly every later line passes commonSettingsProvider.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      // The analytics and application providers are unqualified here but resolve to the outer
      // component's fields, because the inner class declares none with those names. The raw cast
      // on AppSchedulerProvider_Factory.create() fits it to the factory's parameter type.
      this.mainViewModelProvider = MainViewModel_Factory.create(applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      // Depends on the NSD provider set one line above.
      this.androidRepositoryProvider = AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // Takes a SchedulersProvider factory rather than the AppSchedulerProvider one used
      // elsewhere; the two are distinct types passed to different parameters.
      this.streamViewModelProvider = StreamViewModel_Factory.create(applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      // The unqualified providesNetworkClientProvider is the same outer field that other lines
      // reach through DaggerAppComponent.this.
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Assigned before the presenter, listener, files and box view models, all of which take
      // filesRepositoryProvider.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // androidRepositoryProvider fills two parameter slots, so both receive the same provider
      // object.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Two separate AppSchedulerProvider_Factory.create() results go to two different parameters
      // of this factory.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Reuses baseStreamInteractorProvider, so this view model depends on the full NSD, Android
      // repository and interactor chain.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    @Override
    public void inject(MainActivityV2 instance) {
      injectMainActivityV2(instance);
    }

    /**
     * Injects the inherited DaggerAppCompatActivity member first, then the view-model factory.
     * Each call creates a new ViewModelFactory through viewModelFactory().
     */
    private MainActivityV2 injectMainActivityV2(MainActivityV2 instance) {
      // dispatchingAndroidInjectorOfObject is an outer-component method, reached through
      // DaggerAppComponent.this.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      MainActivityV2_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Non-static, so every subcomponent it creates is bound to this component's providers.
   */
  private final class MainActivityV2SubcomponentFactory
      implements ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent create(MainActivityV2 activity) {
      // Rejects a null activity before any provider wiring happens.
      Preconditions.checkNotNull(activity);
      return new MainActivityV2SubcomponentImpl(activity);
    }
  }

  /**
   * Static because it runs before any DaggerAppComponent instance exists; the application is its
   * only input.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected at once. A second call replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails if application(...) was never called, so build cannot produce a component without an
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // New module instances are made on each build, so two built components do not share module
      // objects.
      return new DaggerAppComponent(new AppLoggerModule(), new NetworkModule(), application);
    }
  }
}
