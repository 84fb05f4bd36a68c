/*
 * Wires the app's object graph with Dagger. The component holds four app-wide providers: the
 * application, the REST client, the analytics repository and the streaming repository. Fragment
 * subcomponents build on these providers. The sub-account details subcomponent chains provider
 * factories into nineteen view-model providers when it is constructed, and on injection it hands
 * the fragment a ViewModelFactory keyed by view-model class, plus an Android injector. The outer
 * providers must be assigned before any subcomponent is constructed, because that is when their
 * current references are read.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeFilesFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsDetailsFragment;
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
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_Factory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_Factory;
import com.alrivio.vow.views.subaccounts.SubAccountDetailsFragment;
import com.alrivio.vow.views.subaccounts.SubAccountDetailsFragment_MembersInjector;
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

public final class DaggerAppComponent implements AppComponent {

  /**
   * App-wide providers that subcomponents pass into their own factories. They are read from inner
   * classes at initialization time, so they must be set by then; a null here would be captured as
   * is.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;
  private Provider<Application> applicationProvider;
  private Provider<RestApi> providesNetworkClientProvider;
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Entry point Dagger's Android injection uses to get a subcomponent for a FilesFragment. It
   * creates a fresh subcomponent on every call rather than caching one.
   */
  private final class FilesFragmentSubcomponentFactory
      implements FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent create(FilesFragment arg) {
      // Fails fast with a NullPointerException on a null fragment, so a missing instance surfaces
      // here rather than later during member injection.
      Preconditions.checkNotNull(arg);
      return new FilesFragmentSubcomponentImpl(arg);
    }
  }

  /**
   * Subcomponent that injects a SubAccountDetailsFragment. Its state is a set of providers built
   * once in the constructor and reused by every inject call on this instance.
   */
  private final class SubAccountDetailsFragmentSubcomponentImpl
      implements FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent {
    /**
     * Local providers built from the outer providers. They are kept in fields so that several
     * view-model factories share the same provider chain instead of each creating its own.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    /**
     * One provider per view-model type; each becomes an entry in the class-keyed map.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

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
     * The whole provider graph is set up eagerly here. Because providers are lazy, no repository
     * or view model is actually built until a provider's get() is called.
     */
    private SubAccountDetailsFragmentSubcomponentImpl(SubAccountDetailsFragment arg) {

      initialize(arg);

    }

    /**
     * Builds the lookup table the ViewModelFactory uses to map a requested ViewModel class to its
     * provider. The builder is presized for 19 entries, matching the number of put calls; adding
     * or removing a view model means keeping that capacity in step. The raw Provider casts are
     * needed because Java generics are invariant: Provider<MainViewModel> is not a
     * Provider<ViewModel>, so each entry is cast to fit the map's value type.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19)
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
          .put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider)
          .build();
    }

    /**
     * Creates a new factory and a new map on each call. It is called once per injection, so each
     * injected fragment gets its own factory instance over the same shared providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters. Each Factory.create call captures the provider references it is
     * given at that moment, so a dependency's field must be assigned before any factory that uses
     * it. For example, vowNsdManagerImplProvider is set before androidRepositoryProvider, and that
     * is set before baseStreamInteractorProvider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SubAccountDetailsFragment arg) {

      // Assigned first because almost every later factory takes commonSettingsProvider; moving
      // this line down would pass null into those factories.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);
      // Mixes outer-component providers (application, REST client, analytics) with the local
      // settings provider, which shows how the subcomponent reuses the parent's graph.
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
      // Starts the chain vowNsdManagerImpl, then androidRepository, then baseStreamInteractor.
      // Each link depends on the one before it, so the three assignments must stay in this order.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);
      this.androidRepositoryProvider =
          AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);
      this.baseStreamInteractorProvider =
          BaseStreamInteractor_Factory.create(androidRepositoryProvider);
      this.streamViewModelProvider =
          StreamViewModel_Factory.create(
              applicationProvider,
              baseStreamInteractorProvider,
              SchedulersProvider_Factory.create());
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
      // Set before the presenter, listener, files and box view models, because all of them take
      // filesRepositoryProvider.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);
      // Takes the most dependencies of any factory here: it combines settings, streaming, files,
      // Android, network and analytics providers.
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
          SendMessageViewModel_Factory.create(
              commonSettingsProvider, streamingRepositoryProvider);
      // Shares its dependency list (settings, REST client, scheduler) with the
      // SubAccountDetailsViewModel provider below.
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
      // Reuses baseStreamInteractorProvider, which is otherwise used only by StreamViewModel, so
      // that field must be assigned before this point.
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
      this.splashScreenViewModelProvider =
          SplashScreenViewModel_Factory.create(
              commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Implementation of the AndroidInjector contract. It delegates to the helper so that all field
     * assignment happens in one place.
     */
    @Override
    public void inject(SubAccountDetailsFragment arg) {
      injectSubAccountDetailsFragment(arg);
    }

    /**
     * Fills the fragment's injectable fields in a fixed sequence and returns the same instance.
     * inject ignores the return value.
     */
    private SubAccountDetailsFragment injectSubAccountDetailsFragment(SubAccountDetailsFragment instance) {
      // Gives the fragment, as a DaggerFragment, the injector it uses to inject its own children.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Hands over a factory freshly built from the providers set up in initialize, so the
      // fragment can obtain any of the nineteen mapped view models by class.
      SubAccountDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
