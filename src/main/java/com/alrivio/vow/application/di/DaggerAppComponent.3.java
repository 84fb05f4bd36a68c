/*
 * Wires the app's object graph with Dagger Android. The component fills the application's Android
 * injector. A nested subcomponent injects VoxBoxNetworkFragment with that injector plus a
 * ViewModelFactory. The subcomponent is an inner class: it reads the outer component's
 * application, network client, analytics and streaming providers, and builds its own providers in
 * initialize while it is being constructed. On each fragment injection it packs 19 view-model
 * providers into a map keyed by view-model class for the factory. Providers must be created in
 * dependency order, because each factory receives the field values current when it is created.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.VOWApplication;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeConnectedBoxFragmentFragment;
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
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment_MembersInjector;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_Factory;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent's two inject overloads; the private helpers return the instance they
 * fill, but the public methods ignore that value.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to the main, login, presenter, listener, VoxBox listener and box-main view-model
   * factories built in the subcomponent.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Root of the subcomponent graph: common settings, the NSD manager, the files repository and
   * most view-model factories take it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Network client provider handed to view models that use the REST layer, among them main, login,
   * the remote stream screens, sub-accounts and networks.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Used by the presenter, listener, send-message, VoxBox listener and box-main view-model
   * factories.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Sets the application's inherited androidInjector member to the dispatching injector, then
   * returns the same instance.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Entry for a plain DaggerApplication; delegates to the helper that fills its injector.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Overload chosen when the static type is VOWApplication; it receives the same injector as any
   * DaggerApplication.
   */
  @Override
  public void inject(VOWApplication application) {
    injectVOWApplication(application);
  }

  /**
   * Same body as injectDaggerApplication: only the inherited androidInjector member is filled, so
   * no VOWApplication-specific fields are set here.
   */
  private VOWApplication injectVOWApplication(VOWApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Subcomponent for a VoxBoxNetworkFragment. As a non-static inner class it reads the outer
   * component's provider fields directly, at construction time, so those fields must already hold
   * their providers when it is created.
   */
  private final class VoxBoxNetworkFragmentSubcomponentImpl implements FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent {
    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<BoxMainViewModel> boxMainViewModelProvider;

    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<ListenerViewModel> listenerViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NetworksViewModel> networksViewModelProvider;

    private Provider<PresenterViewModel> presenterViewModelProvider;

    private Provider<SendMessageViewModel> sendMessageViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<SubAccountDetailsViewModel> subAccountDetailsViewModelProvider;

    private Provider<SubAccountsViewModel> subAccountsViewModelProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<VoxBoxListenerViewModel> voxBoxListenerViewModelProvider;

    private Provider<VoxBoxNetworkViewModel> voxBoxNetworkViewModelProvider;

    /**
     * Every provider field is assigned here through initialize, so all of them are ready before
     * inject can run; the fragment argument is only forwarded.
     */
    private VoxBoxNetworkFragmentSubcomponentImpl(VoxBoxNetworkFragment voxBoxNetworkFragmentParam) {

      initialize(voxBoxNetworkFragmentParam);

    }

    /**
     * Builds a new map on each call, pairing every view-model class with the provider field that
     * initialize assigned for it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 19 matches the 19 put calls. Each raw Provider cast turns Provider<X> into
      // Provider<ViewModel>; Java generics would reject that otherwise, since Provider<X> is not a
      // subtype of Provider<ViewModel>. Adding a view model means a new put here, and the count
      // should be kept in step.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Returns a new ViewModelFactory each time, wrapping a freshly built map whose values are this
     * subcomponent's shared provider fields.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters: each create call receives the provider fields' values at that moment, so a
     * field must be assigned before any factory that takes it. Moving an assignment below one of
     * its users would hand that factory a field that is still null.
     */
    private void initialize(final VoxBoxNetworkFragment voxBoxNetworkFragmentParam) {
      // Built first because 16 of the 19 view-model factories take it; only Stream, Files and
      // VoxBoxNetwork do not.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Start of a chain (NSD manager, then Android repository, then base stream interactor) in
      // which each link needs the one before it.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      // Needed by the join-local, presenter, listener, networks, VoxBox listener, box-main and
      // VoxBox network factories, so it must precede all of them.
      this.androidRepositoryProvider = AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      // Needed by streamViewModelProvider on the next line and later by boxMainViewModelProvider.
      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      // SchedulersProvider_Factory.create() here, and AppSchedulerProvider_Factory.create()
      // elsewhere, are called at each use rather than kept in a field.
      this.streamViewModelProvider = StreamViewModel_Factory.create(applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());
      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(applicationProvider, commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());
      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);
      // Assigned before the presenter, listener, files, VoxBox listener and box-main factories,
      // each of which takes it.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // androidRepositoryProvider fills two parameter positions, the third and the sixth, so both
      // receive the same provider.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, providesNetworkClientProvider, analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.listenerViewModelProvider = ListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, streamingRepositoryProvider);
      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.filesViewModelProvider = FilesViewModel_Factory.create(applicationProvider, filesRepositoryProvider);
      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());
      // The AppSchedulerProvider factory is passed at both the third and the sixth positions, each
      // from its own create call.
      this.networksViewModelProvider = NetworksViewModel_Factory.create(applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
      // Takes baseStreamInteractorProvider as well as the Android repository, so it must stay
      // after both of those assignments.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Public entry of this subcomponent; delegates to the helper and discards its return value.
     */
    @Override
    public void inject(VoxBoxNetworkFragment fragment) {
      injectVoxBoxNetworkFragment(fragment);
    }

    /**
     * Fills two members in order: first the androidInjector inherited from DaggerFragment, then
     * the fragment's view-model factory.
     */
    private VoxBoxNetworkFragment injectVoxBoxNetworkFragment(VoxBoxNetworkFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each injection gets its own ViewModelFactory instance, built over the providers assigned
      // in the constructor.
      VoxBoxNetworkFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
