/*
 * Builds the app's dependency graph from a single Android Application and routes injection
 * requests for activities and fragments to per-class factories. A caller gets the builder from
 * builder(), passes the Application, and calls build(). build() creates the logger and network
 * modules and hands them, with the Application, to the private constructor, which passes all three
 * to initialize. The provider fields hold the shared state. Twenty of them are gathered into a
 * class-keyed map, and dispatchingAndroidInjectorOfObject wraps that map in a dispatcher that
 * picks a factory by the runtime class of the object being injected.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeBoxMainActivityV2;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeMainActivityV2;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeSplashActivity;
import com.alrivio.vow.application.di.modules.AppLoggerModule;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeConnectedBoxFragmentFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeCreateLocalStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeCreateRemoteStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeFilesFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeHomeFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeJoinLocalStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeJoinRemoteStreamFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeListenerFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeLoginFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeMessagesFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeNetworksFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributePresenterFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSendMessageFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsDetailsFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeSubAccountsFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeVbListenerFragmentFragment;
import com.alrivio.vow.application.di.modules.FragmentsModule_ContributeWebViewFragment;
import com.alrivio.vow.application.di.modules.NetworkModule;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.views.HomeFragment;
import com.alrivio.vow.views.LoginFragment;
import com.alrivio.vow.views.MainActivityV2;
import com.alrivio.vow.views.SplashScreenActivity;
import com.alrivio.vow.views.WebViewFragment;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamFragment;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamFragment;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamFragment;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamFragment;
import com.alrivio.vow.views.listener.ListenerFragment;
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment;
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment;
import com.alrivio.vow.views.presenter.messages.MessagesFragment;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment;
import com.alrivio.vow.views.subaccounts.SubAccountDetailsFragment;
import com.alrivio.vow.views.subaccounts.SubAccountsFragment;
import com.alrivio.vow.views.voxbox.BoxMainActivity;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerFragment;
import com.alrivio.vow.views.voxbox.network.NetworksFragment;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Collects the one required input, the Application, before the component is created.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called, and build() refuses to run while it is null.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Fails at once with a NullPointerException on null, so a missing Application shows up at
      // the call site rather than later in build(). Returning this lets the call chain straight
      // into build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException if application(...) was never called, so no component is
      // ever built without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() call creates new module instances, so two calls on the same builder give two
      // independent graphs that share only the Application.
      return new DaggerAppComponent(new AppLoggerModule(), new NetworkModule(), application);
    }
  }

  /**
   * Each field below is a Provider of a factory rather than the factory itself. A factory is only
   * obtained when something asks the provider for one.
   */
  private Provider<ActivityModule_ContributeBoxMainActivityV2.BoxMainActivitySubcomponent.Factory>
      boxMainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent.Factory>
      mainActivityV2SubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSplashActivity.SplashScreenActivitySubcomponent.Factory>
      splashScreenActivitySubcomponentFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<RestApi> providesNetworkClientProvider;

  private Provider<FirebaseAnalytics> providesAnalyticsLoggerProvider;

  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private Provider<FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>
      homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>
      loginFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeCreateRemoteStreamFragment.CreateRemoteStreamFragmentSubcomponent.Factory>
      createRemoteStreamFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeCreateLocalStreamFragment.CreateLocalStreamFragmentSubcomponent.Factory>
      createLocalStreamFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeJoinRemoteStreamFragment.JoinRemoteStreamFragmentSubcomponent.Factory>
      joinRemoteStreamFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent.Factory>
      joinLocalStreamFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent.Factory>
      presenterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent.Factory>
      sendMessageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent.Factory>
      messagesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent.Factory>
      listenerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory>
      webViewFragmentSubcomponentFactoryProvider;

  private Provider<StreamingRepository> streamingRepositoryProvider;

  private Provider<FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent.Factory>
      subAccountsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent.Factory>
      subAccountDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent.Factory>
      filesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent.Factory>
      networksFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent.Factory>
      voxBoxListenerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory>
      voxBoxNetworkFragmentSubcomponentFactoryProvider;

  /**
   * Takes the modules built in Builder.build() and passes them, with the Application, to
   * initialize. After that the component keeps no reference to the modules through any field shown
   * here.
   */
  private DaggerAppComponent(
      AppLoggerModule appLoggerModuleParam,
      NetworkModule networkModuleParam,
      Application applicationParam) {

    initialize(appLoggerModuleParam, networkModuleParam, applicationParam);
  }

  /**
   * Starting point for callers. Each call returns a fresh builder with no Application set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable activity or fragment class to the provider of its injector factory. There
   * are 3 activities and 17 fragments, 20 entries in all. The keys are exact classes, so a
   * subclass of a listed class has no entry of its own.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 20 passed to newMapBuilder is the expected entry count and matches the twenty put calls
    // below. Keep the two in step when adding or removing an entry. The raw (Provider) casts are
    // needed because Java generics are invariant: a Provider of a specific subcomponent Factory is
    // not a Provider<AndroidInjector.Factory<?>>. After erasure the cast has no effect at runtime.
    // Because providers are stored rather than called, building the map creates no factories. A
    // key's provider is only asked for a factory when an object of that class is injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20)
        .put(MainActivityV2.class, (Provider) mainActivityV2SubcomponentFactoryProvider)
        .put(BoxMainActivity.class, (Provider) boxMainActivitySubcomponentFactoryProvider)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(
            CreateRemoteStreamFragment.class,
            (Provider) createRemoteStreamFragmentSubcomponentFactoryProvider)
        .put(
            CreateLocalStreamFragment.class,
            (Provider) createLocalStreamFragmentSubcomponentFactoryProvider)
        .put(
            JoinRemoteStreamFragment.class,
            (Provider) joinRemoteStreamFragmentSubcomponentFactoryProvider)
        .put(
            JoinLocalStreamFragment.class,
            (Provider) joinLocalStreamFragmentSubcomponentFactoryProvider)
        .put(
            PresenterFragment.class,
            (Provider) presenterFragmentSubcomponentFactoryProvider)
        .put(
            SendMessageFragment.class,
            (Provider) sendMessageFragmentSubcomponentFactoryProvider)
        .put(
            MessagesFragment.class, (Provider) messagesFragmentSubcomponentFactoryProvider)
        .put(ListenerFragment.class, (Provider) listenerFragmentSubcomponentFactoryProvider)
        .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
        .put(
            SubAccountsFragment.class,
            (Provider) subAccountsFragmentSubcomponentFactoryProvider)
        .put(
            SubAccountDetailsFragment.class,
            (Provider) subAccountDetailsFragmentSubcomponentFactoryProvider)
        .put(FilesFragment.class, (Provider) filesFragmentSubcomponentFactoryProvider)
        .put(NetworksFragment.class, (Provider) networksFragmentSubcomponentFactoryProvider)
        .put(
            VoxBoxListenerFragment.class,
            (Provider) voxBoxListenerFragmentSubcomponentFactoryProvider)
        .put(
            VoxBoxNetworkFragment.class,
            (Provider) voxBoxNetworkFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Builds a new map and a new dispatcher on every call, so nothing is cached between calls. The
   * dispatcher looks up the injected object's class in the map and uses that entry's factory to
   * create the injector that fills its fields.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is the map keyed by class name strings. It is empty here, so lookups
    // rely only on the Class keys above. If an object's class is in neither map,
    // DispatchingAndroidInjector.inject throws an IllegalArgumentException.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }
}
