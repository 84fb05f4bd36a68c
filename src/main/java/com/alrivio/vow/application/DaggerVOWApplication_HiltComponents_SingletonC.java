/*
 * Builds the app's dependency graph as a tree of nested components. A singleton root sits at the
 * top, with an activity-retained child below it; activity, fragment, view and view-model
 * components hang beneath that, and a service component hangs off the root. Builder assembles the
 * root from four modules. Each component passes its parent references to a builder for the next
 * level down, so any child can reach shared objects held higher up. Objects behind DoubleCheck are
 * created once on first use and then shared; all other objects are built anew on every request.
 */
package com.alrivio.vow.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrivio.logs.di.LogsModule;
import com.alrivio.logs.di.LogsModule_ProvidesNetworkClientFactory;
import com.alrivio.logs.rest.LogsApi;
import com.alrivio.logs.rest.LogsHttpClient;
import com.alrivio.vow.application.di.modules.AppLoggerModule;
import com.alrivio.vow.application.di.modules.AppLoggerModule_ProvidesAnalyticsLoggerFactory;
import com.alrivio.vow.application.di.modules.NetworkModule;
import com.alrivio.vow.application.di.modules.NetworkModule_ProvidesNetworkClientFactory;
import com.alrivio.vow.application.di.modules.NetworkModule_ProvidesWaveRestClientFactory;
import com.alrivio.vow.prefs.CommonSettings;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.AndroidRepository;
import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.repositories.FirebaseRepository;
import com.alrivio.vow.repositories.LogsRepository;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.rest.WaveRestApi;
import com.alrivio.vow.schedulers.AppSchedulerProvider;
import com.alrivio.vow.utils.AudioController;
import com.alrivio.vow.utils.LanguageListProvider;
import com.alrivio.vow.utils.SchedulersProvider;
import com.alrivio.vow.viewmodels.AccountBaseViewModel;
import com.alrivio.vow.viewmodels.AccountBaseViewModel_Factory;
import com.alrivio.vow.viewmodels.AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.AccountDetailsViewModel;
import com.alrivio.vow.viewmodels.AccountDetailsViewModel_Factory;
import com.alrivio.vow.viewmodels.AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.AccountsViewModel;
import com.alrivio.vow.viewmodels.AccountsViewModel_Factory;
import com.alrivio.vow.viewmodels.AccountsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.AudiosOfflineViewModel;
import com.alrivio.vow.viewmodels.AudiosOfflineViewModel_Factory;
import com.alrivio.vow.viewmodels.AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.FilesViewModel;
import com.alrivio.vow.viewmodels.FilesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.HomeViewModel;
import com.alrivio.vow.viewmodels.HomeViewModel_Factory;
import com.alrivio.vow.viewmodels.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.LoginViewModel;
import com.alrivio.vow.viewmodels.LoginViewModel_Factory;
import com.alrivio.vow.viewmodels.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.MainViewModel;
import com.alrivio.vow.viewmodels.MainViewModel_Factory;
import com.alrivio.vow.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.viewmodels.ProfileViewModel;
import com.alrivio.vow.viewmodels.ProfileViewModel_Factory;
import com.alrivio.vow.viewmodels.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.BaseViewModel;
import com.alrivio.vow.views.BaseViewModel_Factory;
import com.alrivio.vow.views.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.BaseViewModel_MembersInjector;
import com.alrivio.vow.views.HomeFragment;
import com.alrivio.vow.views.LoginActivity;
import com.alrivio.vow.views.MainActivityV2;
import com.alrivio.vow.views.SplashScreenActivity;
import com.alrivio.vow.views.SplashScreenViewModel;
import com.alrivio.vow.views.SplashScreenViewModel_Factory;
import com.alrivio.vow.views.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.WebViewFragment;
import com.alrivio.vow.views.accounts.AccountDetailsFragment;
import com.alrivio.vow.views.accounts.AccountsFragment;
import com.alrivio.vow.views.accounts.AccountsFragment_MembersInjector;
import com.alrivio.vow.views.audiosoffline.AudiosOfflineFragment;
import com.alrivio.vow.views.basestream.BaseStreamFragment;
import com.alrivio.vow.views.basestream.BaseStreamFragment_MembersInjector;
import com.alrivio.vow.views.basestream.BaseStreamInteractor;
import com.alrivio.vow.views.basestream.StreamViewModel;
import com.alrivio.vow.views.basestream.StreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamFragment;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamFragment;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel_Factory;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamFragment;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamFragment;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel_Factory;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.listener.ListenerFragment;
import com.alrivio.vow.views.listener.ListenerViewModel;
import com.alrivio.vow.views.listener.ListenerViewModel_Factory;
import com.alrivio.vow.views.listener.ListenerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.listener.messages.MessagesListWithSendButtonFragment;
import com.alrivio.vow.views.listener.messages.MessagesListWithSendButtonFragment_MembersInjector;
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment;
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment_MembersInjector;
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier;
import com.alrivio.vow.views.listener.receivedfiles.ImageViewerFragment;
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.presenter.messages.MessagesFragment;
import com.alrivio.vow.views.presenter.remotepresenter.OptionsBottomSheetFragment;
import com.alrivio.vow.views.presenter.remotepresenter.OptionsSharedViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_Factory;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.presenter.remotepresenter.largemeetingid.LargeMeetingIdWithQRActivity;
import com.alrivio.vow.views.presenter.remotepresenter.largemeetingid.LargeMeetingIdWithQRActivity_MembersInjector;
import com.alrivio.vow.views.profile.ProfileFragment;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsFragment;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsFragment_MembersInjector;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel_Factory;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.voxbox.BoxMainActivity;
import com.alrivio.vow.views.voxbox.BoxMainViewModel;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_Factory;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerFragment;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_Factory;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.voxbox.network.NetworksFragment;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_Factory;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds every component class as a nested type. Callers reach them only through builder(), because
 * the constructor is private and no instance of this outer class is ever created.
 */
public final class DaggerVOWApplication_HiltComponents_SingletonC {
  private DaggerVOWApplication_HiltComponents_SingletonC() {}

  /**
   * Returns a new Builder on each call and caches nothing. Two builders therefore produce two
   * independent SingletonCImpl graphs, each with its own DoubleCheck singletons, FilesNotifier and
   * LogsApi.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules for the root component. Each setter rejects null at once through
   * Preconditions.checkNotNull, and calling the same setter again replaces the module stored
   * earlier.
   */
  public static final class Builder {
    /**
     * Stays null until its setter runs or build() puts a default in its place. The same holds for
     * logsModule and networkModule; applicationContextModule gets no default.
     */
    private AppLoggerModule appLoggerModule;

    private ApplicationContextModule applicationContextModule;

    private LogsModule logsModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Optional. If it is never called, build() creates a default AppLoggerModule, which
     * firebaseAnalytics() later uses the first time the analytics repository is requested.
     */
    public Builder appLoggerModule(AppLoggerModule appLoggerModule) {
      this.appLoggerModule = Preconditions.checkNotNull(appLoggerModule);
      return this;
    }

    /**
     * The only module that build() insists on. Every Context in the graph comes from
     * ApplicationContextModule_ProvideContextFactory.provideContext on this module, so it must be
     * set before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Kept so that callers of this setter still compile, but it only null-checks its argument. The
     * module is not stored and never reaches SingletonCImpl.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder logsModule(LogsModule logsModule) {
      this.logsModule = Preconditions.checkNotNull(logsModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fills in defaults for the three modules that have no-argument constructors, then checks the
     * context module, which has no default. If that module is missing, checkBuilderRequirement
     * throws IllegalStateException and no component is created.
     */
    public VOWApplication_HiltComponents.SingletonC build() {
      if (appLoggerModule == null) {
        this.appLoggerModule = new AppLoggerModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (logsModule == null) {
        this.logsModule = new LogsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Arguments follow the SingletonCImpl constructor order (logger, context, logs, network),
      // whatever order the setters were called in.
      return new SingletonCImpl(appLoggerModule, applicationContextModule, logsModule, networkModule);
    }
  }

  /**
   * Needs no input besides the root, so build() can be called at once. Each call returns a new
   * ActivityRetainedCImpl with its own cached lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements VOWApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public VOWApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Carries the root and the retained component down to the activity level. activity(...) must be
   * called before build(), or build() throws.
   */
  private static final class ActivityCBuilder implements VOWApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called. The Activity is passed on
      // to ActivityCImpl, but that constructor keeps only the two parent references.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created only by ActivityCImpl.fragmentComponentBuilder(), so its three parent references
   * always come from the activity component of the host activity.
   */
  private static final class FragmentCBuilder implements VOWApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.FragmentC build() {
      // Requires fragment(...) to have run. As with the other builders, a missing value surfaces
      // here, not when the setter is skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created by FragmentCImpl.viewWithFragmentComponentBuilder(), so it ties a view to its fragment
   * component as well as to the activity and root above it. view(...) is required before build().
   */
  private static final class ViewWithFragmentCBuilder implements VOWApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Unlike ViewWithFragmentCBuilder, it carries no fragment component, so a view built here can
   * only reach objects at activity level and above.
   */
  private static final class ViewCBuilder implements VOWApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(). Each build() creates a
   * fresh ViewModelCImpl with its own 25 providers.
   */
  private static final class ViewModelCBuilder implements VOWApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so when both values are missing the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services hang directly off the root and skip the retained and activity levels. Only
   * singleton-level state is reachable from the resulting ServiceCImpl.
   */
  private static final class ServiceCBuilder implements VOWApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VOWApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Requires service(...) first; the Service reaches ServiceCImpl but is not kept there.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Has no inject methods and keeps neither the View nor any objects of its own. It only holds its
   * four parent references.
   */
  private static final class ViewWithFragmentCImpl extends VOWApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference under a named field, repeated in each Impl class. It lets the class pass
     * itself to builders and SwitchingProviders in the same way it passes its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects fragments in one of two ways. Each public inject method either has an empty body or
   * forwards to a private injectX2 method that sets fields through MembersInjector helpers. Shared
   * objects come from activityCImpl or singletonCImpl; this class keeps no providers of its own.
   */
  private static final class FragmentCImpl extends VOWApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Builds a new LanguageListProvider from the application Context on every call. Every injected
     * fragment therefore gets its own instance rather than a shared one.
     */
    private LanguageListProvider languageListProvider() {
      return new LanguageListProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Empty body: PresenterFragment receives no fields from this component. The same holds for
     * every other inject method in this class whose body is empty.
     */
    @Override
    public void injectPresenterFragment(PresenterFragment presenterFragment) {
    }

    @Override
    public void injectImageViewerFragment(ImageViewerFragment imageViewerFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectNetworksFragment(NetworksFragment networksFragment) {
    }

    @Override
    public void injectVoxBoxNetworkFragment(VoxBoxNetworkFragment voxBoxNetworkFragment) {
    }

    @Override
    public void injectAccountsFragment(AccountsFragment accountsFragment) {
      // Forwards to injectAccountsFragment2, which sets only the fragment's LanguageListProvider.
      injectAccountsFragment2(accountsFragment);
    }

    @Override
    public void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment) {
    }

    @Override
    public void injectVoxBoxListenerFragment(VoxBoxListenerFragment voxBoxListenerFragment) {
    }

    @Override
    public void injectAudiosOfflineFragment(AudiosOfflineFragment audiosOfflineFragment) {
    }

    @Override
    public void injectBaseStreamFragment(BaseStreamFragment baseStreamFragment) {
      // BaseStreamFragment and each subclass below have their own entry point. All of them reach
      // BaseStreamFragment_MembersInjector, so the inherited language-list field is set the same
      // way whatever the concrete type.
      injectBaseStreamFragment2(baseStreamFragment);
    }

    @Override
    public void injectCreateLocalStreamFragment(CreateLocalStreamFragment createLocalStreamFragment) {
      injectCreateLocalStreamFragment2(createLocalStreamFragment);
    }

    @Override
    public void injectCreateRemoteStreamFragment(CreateRemoteStreamFragment createRemoteStreamFragment) {
      injectCreateRemoteStreamFragment2(createRemoteStreamFragment);
    }

    @Override
    public void injectJoinLocalStreamFragment(JoinLocalStreamFragment joinLocalStreamFragment) {
      injectJoinLocalStreamFragment2(joinLocalStreamFragment);
    }

    @Override
    public void injectJoinRemoteStreamFragment(JoinRemoteStreamFragment joinRemoteStreamFragment) {
      injectJoinRemoteStreamFragment2(joinRemoteStreamFragment);
    }

    @Override
    public void injectListenerFragment(ListenerFragment listenerFragment) {
      injectListenerFragment2(listenerFragment);
    }

    @Override
    public void injectMessagesListWithSendButtonFragment(
        MessagesListWithSendButtonFragment messagesListWithSendButtonFragment) {
      injectMessagesListWithSendButtonFragment2(messagesListWithSendButtonFragment);
    }

    @Override
    public void injectFilesFragment(FilesFragment filesFragment) {
      injectFilesFragment2(filesFragment);
    }

    @Override
    public void injectSendMessageFragment(SendMessageFragment sendMessageFragment) {
      injectSendMessageFragment2(sendMessageFragment);
    }

    @Override
    public void injectMessagesFragment(MessagesFragment messagesFragment) {
      injectMessagesFragment2(messagesFragment);
    }

    @Override
    public void injectListenerRoomTranslationsFragment(
        ListenerRoomTranslationsFragment listenerRoomTranslationsFragment) {
      injectListenerRoomTranslationsFragment2(listenerRoomTranslationsFragment);
    }

    @Override
    public void injectOptionsBottomSheetFragment(
        OptionsBottomSheetFragment optionsBottomSheetFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment's view models are created from the same key
      // set and the same kind of builder as the activity's view models.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down with the activity and the root, so a view inside the
      // fragment can reach all three levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Returns the instance for chaining, but the public caller ignores the return value; only the
     * field assignment matters.
     */
    private AccountsFragment injectAccountsFragment2(AccountsFragment instance) {
      AccountsFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private BaseStreamFragment injectBaseStreamFragment2(BaseStreamFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private CreateLocalStreamFragment injectCreateLocalStreamFragment2(
        CreateLocalStreamFragment instance) {
      // The instance is typed as CreateLocalStreamFragment but handed to BaseStreamFragment's
      // injector. That works because the language-list field is declared on the base class, and
      // the same reasoning applies to the following stream fragments.
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private CreateRemoteStreamFragment injectCreateRemoteStreamFragment2(
        CreateRemoteStreamFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private JoinLocalStreamFragment injectJoinLocalStreamFragment2(JoinLocalStreamFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private JoinRemoteStreamFragment injectJoinRemoteStreamFragment2(
        JoinRemoteStreamFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private ListenerFragment injectListenerFragment2(ListenerFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private MessagesListWithSendButtonFragment injectMessagesListWithSendButtonFragment2(
        MessagesListWithSendButtonFragment instance) {
      // Sets two fields in order: first the inherited language list, then the settings. The
      // settings come from the activity component's commonSettings(), so each injection gets a new
      // CommonSettings object.
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      MessagesListWithSendButtonFragment_MembersInjector.injectSettings(instance, activityCImpl.commonSettings());
      return instance;
    }

    private FilesFragment injectFilesFragment2(FilesFragment instance) {
      // Reads the root's FilesNotifier. filesNotifierProvider is wrapped in DoubleCheck, so this
      // fragment holds the same instance that FilesViewModel, BoxMainViewModel, ListenerViewModel
      // and VoxBoxListenerViewModel receive from the same root.
      FilesFragment_MembersInjector.injectFilesNotifies(instance, singletonCImpl.filesNotifierProvider.get());
      return instance;
    }

    private SendMessageFragment injectSendMessageFragment2(SendMessageFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private MessagesFragment injectMessagesFragment2(MessagesFragment instance) {
      BaseStreamFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }

    private ListenerRoomTranslationsFragment injectListenerRoomTranslationsFragment2(
        ListenerRoomTranslationsFragment instance) {
      // Uses its own MembersInjector rather than BaseStreamFragment's, but still receives a fresh
      // LanguageListProvider.
      ListenerRoomTranslationsFragment_MembersInjector.injectLanguageListProvider(instance, languageListProvider());
      return instance;
    }
  }

  /**
   * Holds only its three parents. Views built through ViewCBuilder get no injected fields, and
   * viewParam is not stored.
   */
  private static final class ViewCImpl extends VOWApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects activities and is where the fragment, view and view-model
   * builders start. It keeps no cached objects, so anything it constructs is new on each call.
   */
  private static final class ActivityCImpl extends VOWApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Creates a new CommonSettings from the application Context each time it is called.
     * FragmentCImpl also calls it when injecting MessagesListWithSendButtonFragment.
     */
    private CommonSettings commonSettings() {
      return new CommonSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void injectMainActivityV2(MainActivityV2 mainActivityV2) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectBoxMainActivity(BoxMainActivity boxMainActivity) {
    }

    @Override
    public void injectLargeMeetingIdWithQRActivity(
        LargeMeetingIdWithQRActivity largeMeetingIdWithQRActivity) {
      // Forwards to injectLargeMeetingIdWithQRActivity2. Of the activities here, it is the only
      // one that receives a field.
      injectLargeMeetingIdWithQRActivity2(largeMeetingIdWithQRActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Makes a new InternalFactoryFactory on each call from the current key set and a fresh
      // ViewModelCBuilder. The keys tell Hilt which view-model classes this graph can create, and
      // the builder supplies a ViewModelCImpl for each creation.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // 25 is the expected number of keys and equals the 25 entries in getHiltViewModelMap(). A
      // new view model needs its key here, its provider field, an id in initialize(), a switch
      // case and a map entry.
      return SetBuilder.<String>newSetBuilder(25).add(AccountBaseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AccountsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AudiosOfflineViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BoxMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FilesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(JoinLocalStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(JoinRemoteStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ListenerRoomTranslationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ListenerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NetworksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OptionsSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PresenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SendMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StreamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoxBoxListenerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VoxBoxNetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Built from the same two parents as the builder in getHiltInternalFactoryFactory(), so view
      // models created either way see the same root and retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder, and the fragment component it builds keeps this activity
      // component as its parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private LargeMeetingIdWithQRActivity injectLargeMeetingIdWithQRActivity2(
        LargeMeetingIdWithQRActivity instance) {
      // Sets the activity's settings field to a fresh CommonSettings made from the application
      // Context.
      LargeMeetingIdWithQRActivity_MembersInjector.injectSettings(instance, commonSettings());
      return instance;
    }
  }

  /**
   * Creates view models on request. getHiltViewModelMap() maps each class name to a provider
   * field, and each provider is a SwitchingProvider whose id selects one constructor call in
   * get(). None of these providers is wrapped in DoubleCheck, so every get() builds a new view
   * model with new helper objects; shared objects come from singletonCImpl.
   */
  private static final class ViewModelCImpl extends VOWApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned only in initialize(), which the constructor calls, so all 25 provider fields are
     * non-null once construction finishes. Each one is a SwitchingProvider tagged with its own id.
     */
    private Provider<AccountBaseViewModel> accountBaseViewModelProvider;

    private Provider<AccountDetailsViewModel> accountDetailsViewModelProvider;

    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<AudiosOfflineViewModel> audiosOfflineViewModelProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<BoxMainViewModel> boxMainViewModelProvider;

    private Provider<CreateLocalStreamViewModel> createLocalStreamViewModelProvider;

    private Provider<CreateRemoteStreamViewModel> createRemoteStreamViewModelProvider;

    private Provider<FilesViewModel> filesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<JoinLocalStreamViewModel> joinLocalStreamViewModelProvider;

    private Provider<JoinRemoteStreamViewModel> joinRemoteStreamViewModelProvider;

    private Provider<ListenerRoomTranslationsViewModel> listenerRoomTranslationsViewModelProvider;

    private Provider<ListenerViewModel> listenerViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NetworksViewModel> networksViewModelProvider;

    private Provider<OptionsSharedViewModel> optionsSharedViewModelProvider;

    private Provider<PresenterViewModel> presenterViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SendMessageViewModel> sendMessageViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<StreamViewModel> streamViewModelProvider;

    private Provider<VoxBoxListenerViewModel> voxBoxListenerViewModelProvider;

    private Provider<VoxBoxNetworkViewModel> voxBoxNetworkViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // Must run after the two parent fields are assigned, because each SwitchingProvider created
      // in initialize() captures the current values of singletonCImpl and activityRetainedCImpl.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper below builds a new object per call and caches nothing in this component. Two
     * arguments in one constructor call can therefore be different instances of the same class.
     */
    private CommonSettings commonSettings() {
      return new CommonSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private FilesRepository filesRepository() {
      return new FilesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private AndroidRepository androidRepository() {
      return new AndroidRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private BaseStreamInteractor baseStreamInteractor() {
      // Wraps its own fresh AndroidRepository, so the interactor never shares a repository with an
      // androidRepository() passed next to it in the same call.
      return new BaseStreamInteractor(androidRepository());
    }

    private AudioController audioController() {
      return new AudioController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private LogsRepository logsRepository() {
      // Combines a new CommonSettings and a new SchedulersProvider with the root's cached LogsApi.
      // Every LogsRepository in the graph therefore uses one LogsApi object.
      return new LogsRepository(commonSettings(), singletonCImpl.logsApiProvider.get(), new SchedulersProvider());
    }

    private LanguageListProvider languageListProvider() {
      return new LanguageListProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 24 follow the order of the fields above and must match the cases in
      // SwitchingProvider.get(). The cast there is unchecked, so a swapped number returns an
      // object of the wrong type, and that only fails later, where the value is used.
      this.accountBaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accountsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.audiosOfflineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.boxMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createLocalStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.createRemoteStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.filesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.joinLocalStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.joinRemoteStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.listenerRoomTranslationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.listenerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.networksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.optionsSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.presenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.sendMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.streamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.voxBoxListenerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.voxBoxNetworkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; a view model whose class name has no matching key
      // cannot be reached through this map. The raw (Provider) casts let each typed provider sit
      // in a Map of Provider<ViewModel>. For example, the HomeViewModel key maps to
      // homeViewModelProvider, which has id 9, so its get() runs case 9.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(25).put("com.alrivio.vow.viewmodels.AccountBaseViewModel", ((Provider) accountBaseViewModelProvider)).put("com.alrivio.vow.viewmodels.AccountDetailsViewModel", ((Provider) accountDetailsViewModelProvider)).put("com.alrivio.vow.viewmodels.AccountsViewModel", ((Provider) accountsViewModelProvider)).put("com.alrivio.vow.viewmodels.AudiosOfflineViewModel", ((Provider) audiosOfflineViewModelProvider)).put("com.alrivio.vow.views.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.alrivio.vow.views.voxbox.BoxMainViewModel", ((Provider) boxMainViewModelProvider)).put("com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel", ((Provider) createLocalStreamViewModelProvider)).put("com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel", ((Provider) createRemoteStreamViewModelProvider)).put("com.alrivio.vow.viewmodels.FilesViewModel", ((Provider) filesViewModelProvider)).put("com.alrivio.vow.viewmodels.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel", ((Provider) joinLocalStreamViewModelProvider)).put("com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel", ((Provider) joinRemoteStreamViewModelProvider)).put("com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel", ((Provider) listenerRoomTranslationsViewModelProvider)).put("com.alrivio.vow.views.listener.ListenerViewModel", ((Provider) listenerViewModelProvider)).put("com.alrivio.vow.viewmodels.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.alrivio.vow.viewmodels.MainViewModel", ((Provider) mainViewModelProvider)).put("com.alrivio.vow.views.voxbox.network.NetworksViewModel", ((Provider) networksViewModelProvider)).put("com.alrivio.vow.views.presenter.remotepresenter.OptionsSharedViewModel", ((Provider) optionsSharedViewModelProvider)).put("com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel", ((Provider) presenterViewModelProvider)).put("com.alrivio.vow.viewmodels.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel", ((Provider) sendMessageViewModelProvider)).put("com.alrivio.vow.views.SplashScreenViewModel", ((Provider) splashScreenViewModelProvider)).put("com.alrivio.vow.views.basestream.StreamViewModel", ((Provider) streamViewModelProvider)).put("com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel", ((Provider) voxBoxListenerViewModelProvider)).put("com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel", ((Provider) voxBoxNetworkViewModelProvider)).build();
    }

    private AccountBaseViewModel injectAccountBaseViewModel(AccountBaseViewModel instance) {
      // Field injection runs after the constructor returns, so the schedulers field is still unset
      // while the view model's constructor runs. Each injected view model gets its own
      // AppSchedulerProvider, and every injectX method below follows this pattern.
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private AccountDetailsViewModel injectAccountDetailsViewModel(
        AccountDetailsViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private AccountsViewModel injectAccountsViewModel(AccountsViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private AudiosOfflineViewModel injectAudiosOfflineViewModel(AudiosOfflineViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private BoxMainViewModel injectBoxMainViewModel(BoxMainViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private CreateRemoteStreamViewModel injectCreateRemoteStreamViewModel(
        CreateRemoteStreamViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private JoinRemoteStreamViewModel injectJoinRemoteStreamViewModel(
        JoinRemoteStreamViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private ListenerRoomTranslationsViewModel injectListenerRoomTranslationsViewModel(
        ListenerRoomTranslationsViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private ListenerViewModel injectListenerViewModel(ListenerViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private NetworksViewModel injectNetworksViewModel(NetworksViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private PresenterViewModel injectPresenterViewModel(PresenterViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private SplashScreenViewModel injectSplashScreenViewModel(SplashScreenViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private VoxBoxListenerViewModel injectVoxBoxListenerViewModel(
        VoxBoxListenerViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    private VoxBoxNetworkViewModel injectVoxBoxNetworkViewModel(VoxBoxNetworkViewModel instance) {
      BaseViewModel_MembersInjector.injectSchedulers(instance, new AppSchedulerProvider());
      return instance;
    }

    /**
     * One class stands in for 25 provider types. The id set in initialize() selects a case in
     * get(), and the unchecked cast to T depends on that pairing.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case evaluates its constructor arguments left to right at call time, so no
        // dependency is created until a view model is actually requested.
        switch (id) {
          case 0: // com.alrivio.vow.viewmodels.AccountBaseViewModel 
          return (T) viewModelCImpl.injectAccountBaseViewModel(AccountBaseViewModel_Factory.newInstance());

          case 1: // com.alrivio.vow.viewmodels.AccountDetailsViewModel 
          // Receives the RestApi provider itself, not a value. The view model can call get() on it
          // later, and because that provider has no DoubleCheck, each such call goes back to
          // NetworkModule.
          return (T) viewModelCImpl.injectAccountDetailsViewModel(AccountDetailsViewModel_Factory.newInstance(viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider));

          case 2: // com.alrivio.vow.viewmodels.AccountsViewModel 
          return (T) viewModelCImpl.injectAccountsViewModel(AccountsViewModel_Factory.newInstance(viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider));

          case 3: // com.alrivio.vow.viewmodels.AudiosOfflineViewModel 
          // Mixes shared and fresh objects: the WaveRestApi value is read once from the root here,
          // while the settings and files repository are new for this view model.
          return (T) viewModelCImpl.injectAudiosOfflineViewModel(AudiosOfflineViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.providesWaveRestClientProvider.get(), viewModelCImpl.filesRepository()));

          case 4: // com.alrivio.vow.views.BaseViewModel 
          // Takes no constructor arguments; its only dependency, the schedulers, arrives through
          // injectBaseViewModel afterwards.
          return (T) viewModelCImpl.injectBaseViewModel(BaseViewModel_Factory.newInstance());

          case 5: // com.alrivio.vow.views.voxbox.BoxMainViewModel 
          // Takes eleven arguments. Streaming, analytics, Firebase and files-notifier objects are
          // shared root objects; settings, both repositories, the interactor and the audio
          // controller are new. The interactor holds a different AndroidRepository from the sixth
          // argument.
          return (T) viewModelCImpl.injectBoxMainViewModel(BoxMainViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), new SchedulersProvider(), singletonCImpl.streamingRepositoryProvider.get(), viewModelCImpl.filesRepository(), viewModelCImpl.androidRepository(), singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.baseStreamInteractor(), viewModelCImpl.audioController(), singletonCImpl.firebaseRepositoryProvider.get(), singletonCImpl.filesNotifierProvider.get()));

          case 6: // com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel 
          // Built with new and returned directly. No injectX method runs, so this component sets
          // no schedulers field on it. Cases 8, 10, 17, 20 and 22 follow the same pattern.
          return (T) new CreateLocalStreamViewModel(viewModelCImpl.commonSettings(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel 
          // Gets the network client as a Provider but the analytics repository as a value. The
          // logs repository is built fresh and wraps the shared LogsApi.
          return (T) viewModelCImpl.injectCreateRemoteStreamViewModel(CreateRemoteStreamViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider, singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.logsRepository()));

          case 8: // com.alrivio.vow.viewmodels.FilesViewModel 
          // The FilesNotifier passed here is the root's cached instance, the same one given to
          // FilesFragment.
          return (T) new FilesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.filesRepository(), new SchedulersProvider(), singletonCImpl.filesNotifierProvider.get());

          case 9: // com.alrivio.vow.viewmodels.HomeViewModel 
          // Needs only settings, so it is the cheapest of the injected view models to create.
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(viewModelCImpl.commonSettings()));

          case 10: // com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel 
          return (T) new JoinLocalStreamViewModel(viewModelCImpl.commonSettings(), viewModelCImpl.androidRepository(), new SchedulersProvider());

          case 11: // com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel 
          // Unlike most neighbouring cases, both REST clients are passed as values obtained from
          // get(). This view model keeps whatever instances the module returned at the moment it
          // was created.
          return (T) viewModelCImpl.injectJoinRemoteStreamViewModel(JoinRemoteStreamViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider.get(), singletonCImpl.providesWaveRestClientProvider.get(), singletonCImpl.analyticsRepositoryProvider.get()));

          case 12: // com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel 
          return (T) viewModelCImpl.injectListenerRoomTranslationsViewModel(ListenerRoomTranslationsViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.analyticsRepositoryProvider.get()));

          case 13: // com.alrivio.vow.views.listener.ListenerViewModel 
          // Takes ten arguments; four of them are shared root objects, and FilesNotifier again
          // links it to FilesFragment.
          return (T) viewModelCImpl.injectListenerViewModel(ListenerViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new SchedulersProvider(), singletonCImpl.streamingRepositoryProvider.get(), viewModelCImpl.androidRepository(), viewModelCImpl.filesRepository(), singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.commonSettings(), viewModelCImpl.audioController(), singletonCImpl.firebaseRepositoryProvider.get(), singletonCImpl.filesNotifierProvider.get()));

          case 14: // com.alrivio.vow.viewmodels.LoginViewModel 
          // The LogsRepository here is new, but the LogsApi inside it is the cached root instance.
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.logsRepository()));

          case 15: // com.alrivio.vow.viewmodels.MainViewModel 
          return (T) viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider));

          case 16: // com.alrivio.vow.views.voxbox.network.NetworksViewModel 
          return (T) viewModelCImpl.injectNetworksViewModel(NetworksViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.androidRepository(), new AppSchedulerProvider(), singletonCImpl.providesNetworkClientProvider, viewModelCImpl.commonSettings()));

          case 17: // com.alrivio.vow.views.presenter.remotepresenter.OptionsSharedViewModel 
          // Needs no dependencies. Every request still yields a new instance, because the provider
          // is not cached.
          return (T) new OptionsSharedViewModel();

          case 18: // com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel 
          // Takes fourteen arguments. androidRepository() is called twice, so the third and sixth
          // arguments are two separate AndroidRepository objects. Both REST clients are passed as
          // providers, not values.
          return (T) viewModelCImpl.injectPresenterViewModel(PresenterViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), viewModelCImpl.androidRepository(), new SchedulersProvider(), singletonCImpl.streamingRepositoryProvider.get(), viewModelCImpl.androidRepository(), viewModelCImpl.filesRepository(), singletonCImpl.providesNetworkClientProvider, singletonCImpl.providesWaveRestClientProvider, singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.audioController(), singletonCImpl.firebaseRepositoryProvider.get(), viewModelCImpl.logsRepository(), viewModelCImpl.languageListProvider()));

          case 19: // com.alrivio.vow.viewmodels.ProfileViewModel 
          return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.commonSettings(), singletonCImpl.providesNetworkClientProvider, singletonCImpl.analyticsRepositoryProvider.get(), singletonCImpl.firebaseRepositoryProvider.get(), viewModelCImpl.logsRepository()));

          case 20: // com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel 
          // Constructed directly, with no member injection; the streaming repository is the shared
          // root instance.
          return (T) new SendMessageViewModel(viewModelCImpl.commonSettings(), singletonCImpl.streamingRepositoryProvider.get());

          case 21: // com.alrivio.vow.views.SplashScreenViewModel 
          return (T) viewModelCImpl.injectSplashScreenViewModel(SplashScreenViewModel_Factory.newInstance(viewModelCImpl.commonSettings()));

          case 22: // com.alrivio.vow.views.basestream.StreamViewModel 
          // The interactor built here carries its own new AndroidRepository.
          return (T) new StreamViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.baseStreamInteractor(), new SchedulersProvider());

          case 23: // com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel 
          // Same dependency set as case 13's ListenerViewModel, passed through a factory instead.
          return (T) viewModelCImpl.injectVoxBoxListenerViewModel(VoxBoxListenerViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new SchedulersProvider(), singletonCImpl.streamingRepositoryProvider.get(), viewModelCImpl.androidRepository(), viewModelCImpl.filesRepository(), singletonCImpl.analyticsRepositoryProvider.get(), viewModelCImpl.commonSettings(), viewModelCImpl.audioController(), singletonCImpl.firebaseRepositoryProvider.get(), singletonCImpl.filesNotifierProvider.get()));

          case 24: // com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel 
          return (T) viewModelCImpl.injectVoxBoxNetworkViewModel(VoxBoxNetworkViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new SchedulersProvider(), viewModelCImpl.androidRepository()));

          // Reached only for an id outside 0 to 24. initialize() never assigns such an id, so
          // reaching this line means an id and a case no longer match.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root of the graph. It stores the four modules and seven application-wide providers. Five of
   * those providers are wrapped in DoubleCheck and create their object lazily on the first get();
   * the RestApi and WaveRestApi providers are not, so they call NetworkModule on every get().
   */
  private static final class SingletonCImpl extends VOWApplication_HiltComponents.SingletonC {
    private final AppLoggerModule appLoggerModule;

    private final ApplicationContextModule applicationContextModule;

    private final LogsModule logsModule;

    private final NetworkModule networkModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * One FilesNotifier per SingletonCImpl, shared by FilesFragment injection and four view
     * models.
     */
    private Provider<FilesNotifier> filesNotifierProvider;

    /**
     * A plain SwitchingProvider that several view models receive as a Provider. Each get() calls
     * NetworkModule_ProvidesNetworkClientFactory again with the application Context.
     */
    private Provider<RestApi> providesNetworkClientProvider;

    private Provider<WaveRestApi> providesWaveRestClientProvider;

    private Provider<StreamingRepository> streamingRepositoryProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<FirebaseRepository> firebaseRepositoryProvider;

    /**
     * Read by every LogsRepository built in ViewModelCImpl, so all of them share the result of one
     * LogsModule call.
     */
    private Provider<LogsApi> logsApiProvider;

    private SingletonCImpl(AppLoggerModule appLoggerModuleParam,
        ApplicationContextModule applicationContextModuleParam, LogsModule logsModuleParam,
        NetworkModule networkModuleParam) {
      // The modules are stored before initialize() runs. The providers read these fields only when
      // get() is called, which happens after construction.
      this.appLoggerModule = appLoggerModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.logsModule = logsModuleParam;


      initialize(appLoggerModuleParam, applicationContextModuleParam, logsModuleParam, networkModuleParam);

    }

    /**
     * Not cached itself, but only case 4 calls it, and that case sits behind DoubleCheck, so it
     * runs at most once per root component.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return AppLoggerModule_ProvidesAnalyticsLoggerFactory.providesAnalyticsLogger(appLoggerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppLoggerModule appLoggerModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final LogsModule logsModuleParam, final NetworkModule networkModuleParam) {
      // DoubleCheck wraps the raw provider: the first get() constructs the object inside a
      // synchronized block, and later calls return the stored instance. Ids 0 to 6 here must match
      // the cases in this class's SwitchingProvider.get().
      this.filesNotifierProvider = DoubleCheck.provider(new SwitchingProvider<FilesNotifier>(singletonCImpl, 0));
      // Left unwrapped, so each get() asks NetworkModule again. Whether that yields a new client
      // each time depends on that module.
      this.providesNetworkClientProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.providesWaveRestClientProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.streamingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreamingRepository>(singletonCImpl, 3));
      this.analyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonCImpl, 4));
      this.firebaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRepository>(singletonCImpl, 5));
      this.logsApiProvider = DoubleCheck.provider(new SwitchingProvider<LogsApi>(singletonCImpl, 6));
    }

    /**
     * The application object receives no fields from this component.
     */
    @Override
    public void injectVOWApplication(VOWApplication vowApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes to this set, so Hilt uses its default handling of
      // Fragment.getContext().
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder. Every ActivityRetainedCImpl built from it points back at
      // this same root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on each call, and every resulting ServiceCImpl shares this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level counterpart of the view-model SwitchingProvider. It needs only the root to reach
     * the modules and the other providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.alrivio.vow.views.listener.receivedfiles.FilesNotifier 
          return (T) new FilesNotifier();

          case 1: // com.alrivio.vow.rest.RestApi 
          // Reads networkModule and the application Context at call time. Provider id 1 has no
          // DoubleCheck, so this line runs on every get().
          return (T) NetworkModule_ProvidesNetworkClientFactory.providesNetworkClient(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.alrivio.vow.rest.WaveRestApi 
          // Also unwrapped, so each get() on providesWaveRestClientProvider calls the module
          // again.
          return (T) NetworkModule_ProvidesWaveRestClientFactory.providesWaveRestClient(singletonCImpl.networkModule);

          case 3: // com.alrivio.vow.repositories.StreamingRepository 
          return (T) new StreamingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.alrivio.vow.repositories.AnalyticsRepository 
          // Goes through firebaseAnalytics(), which uses appLoggerModule. It runs once, because
          // analyticsRepositoryProvider is wrapped in DoubleCheck.
          return (T) new AnalyticsRepository(singletonCImpl.firebaseAnalytics());

          case 5: // com.alrivio.vow.repositories.FirebaseRepository 
          return (T) new FirebaseRepository();

          case 6: // com.alrivio.logs.rest.LogsApi 
          // Creates a new LogsHttpClient only on the first get(), since logsApiProvider caches the
          // result; every LogsRepository then uses this LogsApi.
          return (T) LogsModule_ProvidesNetworkClientFactory.providesNetworkClient(singletonCImpl.logsModule, new LogsHttpClient());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps only the root. The Service passed in is not stored and there are no inject methods, so
   * services get nothing beyond what the root offers.
   */
  private static final class ServiceCImpl extends VOWApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Sits between the root and the per-activity components, and is the parent of both the activity
   * and view-model builders. Its single provider caches one ActivityRetainedLifecycle per
   * instance.
   */
  private static final class ActivityRetainedCImpl extends VOWApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, because the provider created in initialize()
      // captures that field.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same ActivityRetainedLifecycle on every call for this component, because of
      // DoubleCheck. Different ActivityRetainedCImpl instances each have their own.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Unreachable through initialize(), which only ever uses id 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
