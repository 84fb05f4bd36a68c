/*
 * Builds the object graphs for two fragment screens. A factory creates the messages-fragment
 * subcomponent from a non-null fragment. A send-message subcomponent combines four providers held
 * by the outer component (network client, application, analytics, streaming) with its own
 * factories to produce providers for nineteen view models. Its constructor runs initialize once,
 * which links those providers in dependency order. Each later inject call builds a fresh
 * class-to-provider map, wraps it in a ViewModelFactory, and sets that factory and the outer
 * component's Android injector on the fragment.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeMessagesFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSendMessageFragment;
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
import com.alrivio.vow.views.listener.ListenerViewModel;
import com.alrivio.vow.views.listener.ListenerViewModel_Factory;
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment;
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
 * Generated Dagger component. Holds the message fragment subcomponent factory and the
 * send-message subcomponent, which wires the view models and their dependencies and
 * injects the send-message fragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Network client provider, read by the send-message subcomponent's initialize through
  // DaggerAppComponent.this. Whatever this field holds when that subcomponent is constructed is
  // the value its factories capture.
  private Provider<RestApi> providesNetworkClientProvider;

  // Application provider, the most widely shared outer dependency. It feeds settings, NSD manager,
  // files repository and most view model factories, so it must be set before any send-message
  // subcomponent is built.
  private Provider<Application> applicationProvider;

  // Analytics provider, passed only to the main, login, presenter, listener, voxbox listener and
  // box main view model factories.
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Streaming provider, used by the presenter, listener, send-message, voxbox listener and box
  // main view models.
  private Provider<StreamingRepository> streamingRepositoryProvider;

  // Creates a messages-fragment subcomponent for one fragment instance. Each call returns a new
  // object; nothing is cached between calls.
  private final class MessagesFragmentSubcomponentFactory implements FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent create(MessagesFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment fails
      // here before any subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new MessagesFragmentSubcomponentImpl(fragment);
    }
  }

  // Per-fragment graph for the send-message screen. The providers are built once in initialize and
  // then shared by every inject call on this instance. They are stored as plain fields with no
  // caching wrapper, so whether repeated get calls reuse an instance is left to each factory.
  private final class SendMessageFragmentSubcomponentImpl implements FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent {
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Settings provider, consumed by most view model factories below. For that reason initialize
     * assigns it first.
     */
    private Provider<CommonSettings> commonSettingsProvider;

    /**
     * Repository provider that depends on the NSD manager provider and in turn feeds the stream
     * interactor and several view models. Its assignment order in initialize is therefore fixed
     * between those two.
     */
    private Provider<AndroidRepository> androidRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<VowNsdManagerImpl> vowNsdManagerImplProvider;

    /**
     * Interactor provider shared by the stream and box main view models. Both factories receive
     * the same provider object.
     */
    private Provider<BaseStreamInteractor> baseStreamInteractorProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    /**
     * Files repository provider, built from the application only. It must exist before the
     * presenter, listener, files, voxbox listener and box main factories are created.
     */
    private Provider<FilesRepository> filesRepositoryProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    private Provider<PresenterViewModel> presenterViewModelProvider;

    private Provider<ListenerViewModel> listenerViewModelProvider;

    private Provider<SendMessageViewModel> sendMessageViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<SubAccountsViewModel> subAccountsViewModelProvider;

    private Provider<SubAccountDetailsViewModel> subAccountDetailsViewModelProvider;

    private Provider<NetworksViewModel> networksViewModelProvider;

    private Provider<VoxBoxListenerViewModel> voxBoxListenerViewModelProvider;

    private Provider<BoxMainViewModel> boxMainViewModelProvider;

    private Provider<VoxBoxNetworkViewModel> voxBoxNetworkViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    /**
     * Does all provider wiring at construction, so inject can run immediately afterwards without
     * further setup.
     */
    private SendMessageFragmentSubcomponentImpl(SendMessageFragment fragment) {

      initialize(fragment);

    }

    /**
     * Maps each view model class to the provider that builds it, for lookup by ViewModelFactory.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Builder capacity 19 matches the 19 put calls. The raw Provider casts are needed because
      // Java generics are invariant: a Provider of MainViewModel is not a Provider of ViewModel,
      // so each typed field cannot be stored as a map value without the cast.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(MainViewModel.class, (Provider) mainViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(StreamViewModel.class, (Provider) streamViewModelProvider).put(JoinRemoteStreamViewModel.class, (Provider) joinRemoteStreamViewModelProvider).put(JoinLocalStreamViewModel.class, (Provider) joinLocalStreamViewModelProvider).put(CreateRemoteStreamViewModel.class, (Provider) createRemoteStreamViewModelProvider).put(CreateLocalStreamViewModel.class, (Provider) createLocalStreamViewModelProvider).put(PresenterViewModel.class, (Provider) presenterViewModelProvider).put(ListenerViewModel.class, (Provider) listenerViewModelProvider).put(SendMessageViewModel.class, (Provider) sendMessageViewModelProvider).put(SubAccountsViewModel.class, (Provider) subAccountsViewModelProvider).put(FilesViewModel.class, (Provider) filesViewModelProvider).put(SubAccountDetailsViewModel.class, (Provider) subAccountDetailsViewModelProvider).put(NetworksViewModel.class, (Provider) networksViewModelProvider).put(VoxBoxListenerViewModel.class, (Provider) voxBoxListenerViewModelProvider).put(BoxMainViewModel.class, (Provider) boxMainViewModelProvider).put(VoxBoxNetworkViewModel.class, (Provider) voxBoxNetworkViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
    }

    /**
     * Returns a new factory over a newly built map on every call. Two inject calls therefore give
     * two distinct factory objects that share the same underlying providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SendMessageFragment fragment) {
      // Settings comes first because nearly every later assignment reads commonSettingsProvider.
      // If it were moved below a user, that factory would receive the field's null initial value
      // instead of a provider.
      this.commonSettingsProvider = CommonSettings_Factory.create(DaggerAppComponent.this.applicationProvider);

      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.homeViewModelProvider = HomeViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.loginViewModelProvider = LoginViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());

      // The next three assignments form a chain, NSD manager to Android repository to stream
      // interactor, and each step passes the field set on the line before. Reordering any of them
      // passes null to the next factory.
      this.vowNsdManagerImplProvider = VowNsdManagerImpl_Factory.create(DaggerAppComponent.this.applicationProvider);

      this.androidRepositoryProvider = AndroidRepository_Factory.create(DaggerAppComponent.this.applicationProvider, vowNsdManagerImplProvider);

      this.baseStreamInteractorProvider = BaseStreamInteractor_Factory.create(androidRepositoryProvider);

      // The stream view model gets the interactor built just above, plus a schedulers provider
      // created inline rather than stored in a field.
      this.streamViewModelProvider = StreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, baseStreamInteractorProvider, SchedulersProvider_Factory.create());

      this.joinRemoteStreamViewModelProvider = JoinRemoteStreamViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.joinLocalStreamViewModelProvider = JoinLocalStreamViewModel_Factory.create(commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create());

      this.createRemoteStreamViewModelProvider = CreateRemoteStreamViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.createLocalStreamViewModelProvider = CreateLocalStreamViewModel_Factory.create(commonSettingsProvider);

      // The files repository is assigned here, ahead of the presenter and listener factories that
      // take it as an argument.
      this.filesRepositoryProvider = FilesRepository_Factory.create(DaggerAppComponent.this.applicationProvider);

      // The presenter factory takes ten arguments, mixing outer providers reached through
      // DaggerAppComponent.this with this subcomponent's own fields. The argument order must match
      // the factory's create signature exactly.
      this.presenterViewModelProvider = PresenterViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, androidRepositoryProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.providesNetworkClientProvider, DaggerAppComponent.this.analyticsRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.listenerViewModelProvider = ListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());

      // The send-message view model needs only settings and the outer streaming provider.
      this.sendMessageViewModelProvider = SendMessageViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.streamingRepositoryProvider);

      this.subAccountsViewModelProvider = SubAccountsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.filesViewModelProvider = FilesViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, filesRepositoryProvider);

      this.subAccountDetailsViewModelProvider = SubAccountDetailsViewModel_Factory.create(commonSettingsProvider, DaggerAppComponent.this.providesNetworkClientProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.networksViewModelProvider = NetworksViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create(), DaggerAppComponent.this.providesNetworkClientProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.voxBoxListenerViewModelProvider = VoxBoxListenerViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, androidRepositoryProvider, filesRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());

      // Box main is the only view model besides the stream view model that receives
      // baseStreamInteractorProvider, so the interactor must already be assigned at this point.
      this.boxMainViewModelProvider = BoxMainViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, commonSettingsProvider, SchedulersProvider_Factory.create(), DaggerAppComponent.this.streamingRepositoryProvider, filesRepositoryProvider, androidRepositoryProvider, DaggerAppComponent.this.analyticsRepositoryProvider, baseStreamInteractorProvider, (Provider) AppSchedulerProvider_Factory.create());

      this.voxBoxNetworkViewModelProvider = VoxBoxNetworkViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, SchedulersProvider_Factory.create(), androidRepositoryProvider, (Provider) AppSchedulerProvider_Factory.create());

      // The splash screen view model is built last, but it needs only settings and a scheduler
      // provider, so its position in this sequence carries no dependency.
      this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(commonSettingsProvider, (Provider) AppSchedulerProvider_Factory.create());
    }

    /**
     * Entry point used to fill the fragment's injectable members. The returned instance from the
     * helper is discarded here.
     */
    @Override
    public void inject(SendMessageFragment fragment) {
      injectSendMessageFragment(fragment);
    }

    private SendMessageFragment injectSendMessageFragment(SendMessageFragment instance) {
      // Sets the Android injector from the outer component first, so the fragment can later inject
      // its own children through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // A fresh ViewModelFactory is built for each injection. The fragment resolves its view
      // models through this map by class, and a class missing from the map has no provider to
      // create it.
      BaseStreamFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Returns the same instance it received, after both members have been set.
      return instance;
    }
  }
}
