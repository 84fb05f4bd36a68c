/*
 * Builds, with Dagger, the object graph that fills the injected fields of a
 * VoxBoxListenerFragment. The outer component holds four providers: application, REST client,
 * analytics repository and streaming repository. The nested listener subcomponent reads those
 * providers when it is constructed and chains them through per-screen factories into one provider
 * per ViewModel class. It then places those providers in a class-keyed map wrapped in a
 * ViewModelFactory, which injection hands to the fragment together with an Android injector. The
 * outer provider fields must hold values before any subcomponent is built, because initialization
 * copies whatever references they hold at that moment.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeConnectedBoxFragmentFragment;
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
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerFragment_MembersInjector;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Its four provider fields are read directly by the nested, non-static subcomponent classes. That
 * is how the per-fragment graphs reach these dependencies without receiving them as constructor
 * arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Given to the main, login, presenter, listener, voxbox listener and box main ViewModel
   * factories.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Feeds CommonSettings, VowNsdManagerImpl, AndroidRepository and FilesRepository, plus many
   * ViewModel factories directly, so nearly every provider built in initialize depends on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Given to the main, login, join-remote, create-remote, presenter, sub-accounts,
   * sub-account-details and networks ViewModel factories.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Given to the presenter, listener, send-message, voxbox listener and box main ViewModel
   * factories.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Dagger Android calls this factory to obtain a subcomponent for a VoxBoxNetworkFragment. It is
   * an inner class so that the subcomponent it creates can reach the outer providers.
   */
  private final class VoxBoxNetworkFragmentSubcomponentFactory
      implements FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent create(VoxBoxNetworkFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      // Each call yields a new subcomponent instance, so two fragments never share one.
      return new VoxBoxNetworkFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for one VoxBoxListenerFragment. Its fields keep the ViewModel and helper
   * providers built once in initialize, so an inject call reuses that provider graph rather than
   * rebuilding it.
   */
  private final class VoxBoxListenerFragmentSubcomponentImpl
      implements FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent {
    /**
     * Each ViewModel provider field is later stored under its class key in the map. The order of
     * these declarations does not matter; only the order of assignment inside initialize does.
     */
    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<BoxMainViewModel> boxMainViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    /**
     * A helper provider that is not in the ViewModel map. It feeds androidRepositoryProvider, so
     * it must be assigned before that field.
     */
    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Shared input to the stream interactor and to the join-local, presenter, listener, networks,
     * voxbox listener, box main and voxbox network ViewModel factories.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<PresenterViewModel> presenterViewModelProvider;

    /**
     * Built from the application provider and passed to 16 of the 19 ViewModel factories. Only the
     * stream, files and voxbox network factories do without it.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<VoxBoxListenerViewModel> voxBoxListenerViewModelProvider;

    private Provider<ListenerViewModel> listenerViewModelProvider;

    private Provider<SubAccountDetailsViewModel> subAccountDetailsViewModelProvider;

    private Provider<VoxBoxNetworkViewModel> voxBoxNetworkViewModelProvider;

    private Provider<SubAccountsViewModel> subAccountsViewModelProvider;

    /**
     * A helper provider, not a map entry. It is passed to the presenter, listener, files, voxbox
     * listener and box main factories.
     */
    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<SendMessageViewModel> sendMessageViewModelProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<NetworksViewModel> networksViewModelProvider;

    /**
     * Built on androidRepositoryProvider and consumed by the stream and box main ViewModel
     * factories.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    /**
     * The fragment argument only flows into initialize. All provider wiring happens once, at
     * construction, so the outer providers must already be set when this runs.
     */
    private VoxBoxListenerFragmentSubcomponentImpl(VoxBoxListenerFragment fragment) {
      initialize(fragment);
    }

    /**
     * The raw Provider casts below drop generic types so the scheduler factory fits the parameter
     * types the ViewModel factories declare, and the annotation silences the unchecked warnings
     * this causes. Each create call captures the provider references current at that moment, so
     * every field must be assigned before it is passed on. Reordering these steps would hand a
     * null to a later factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VoxBoxListenerFragment fragment) {

      // Assigned first because commonSettingsProvider is an argument to most of the factories that
      // follow.
      this.commonSettingsProvider = CommonSettings_Factory.create(applicationProvider);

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

      // A chain starts here: VowNsdManagerImpl, then AndroidRepository, then BaseStreamInteractor,
      // then StreamViewModel. Each step needs the previous field already set.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(applicationProvider);

      this.androidRepositoryProvider =
          AndroidRepository_Factory.create(applicationProvider, vowNsdManagerImplProvider);

      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);

      // This factory takes SchedulersProvider_Factory.create(), while many others below take
      // AppSchedulerProvider_Factory.create(). These are two distinct scheduler sources, and some
      // factories receive both.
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
              commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());

      this.createRemoteStreamViewModelProvider =
          CreateRemoteStreamViewModel_Factory.create(
              commonSettingsProvider,
              providesNetworkClientProvider,
              (Provider) AppSchedulerProvider_Factory.create());

      this.createLocalStreamViewModelProvider =
          CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);

      // Must be set before the presenter, listener, files, voxbox listener and box main providers
      // are built.
      this.filesRepositoryProvider = FilesRepository_Factory.create(applicationProvider);

      // Takes ten arguments, the most of any factory here. androidRepositoryProvider is supplied
      // in two of those positions.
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
          SendMessageViewModel_Factory.create(commonSettingsProvider, streamingRepositoryProvider);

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

      // Needs baseStreamInteractorProvider and filesRepositoryProvider, so it must come after both
      // are assigned.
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

      // The last step; no other provider in this method depends on it.
      this.splashScreenViewModelProvider =
          SplashScreenViewModel_Factory.create(
              commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point that Dagger Android calls for the fragment. The helper's return value is dropped
     * because injection writes into the fragment in place.
     */
    @Override
    public void inject(VoxBoxListenerFragment fragment) {
      injectVoxBoxListenerFragment(fragment);
    }

    /**
     * Keys are ViewModel classes and values are their providers, cast to raw Provider so every
     * entry fits Provider<ViewModel>. The capacity hint of 19 equals the number of put calls
     * below.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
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
          .put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider)
          .build();
    }

    /**
     * Builds a new map and a new ViewModelFactory on each call. Because the providers come from
     * the same fields, repeated calls yield factories with identical mappings.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Writes the Android injector first and then the ViewModel factory into the given fragment,
     * and returns that same instance.
     */
    private VoxBoxListenerFragment injectVoxBoxListenerFragment(VoxBoxListenerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      VoxBoxListenerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
