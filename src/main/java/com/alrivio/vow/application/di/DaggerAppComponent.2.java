/*
 * Builds the application-wide object graph behind AppComponent from provider fields that
 * initialize fills; each field is null until then, so initialize must run before any field is
 * read. Twenty fields hold anonymous providers that return a new per-screen subcomponent factory
 * on every get(), covering three activities and seventeen fragments. Five more form a chain rooted
 * in the Application instance: the RestApi client, the FirebaseAnalytics logger and
 * StreamingRepository are built from it, and AnalyticsRepository is built from the logger
 * provider. The two repositories are memoized, so one of each is shared per component. The two
 * nested factory classes reject a null fragment before building that fragment's subcomponent.
 */
package com.alrivio.vow.application.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeBoxMainActivityV2;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeMainActivityV2;
import com.alrivio.vow.application.di.modules.ActivityModule_ContributeSplashActivity;
import com.alrivio.vow.application.di.modules.AppLoggerModule;
import com.alrivio.vow.application.di.modules.AppLoggerModule_ProvidesAnalyticsLoggerFactory;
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
import com.alrivio.vow.application.di.modules.NetworkModule_ProvidesNetworkClientFactory;
import com.alrivio.vow.repositories.AnalyticsRepository;
import com.alrivio.vow.repositories.AnalyticsRepository_Factory;
import com.alrivio.vow.repositories.StreamingRepository;
import com.alrivio.vow.repositories.StreamingRepository_Factory;
import com.alrivio.vow.rest.RestApi;
import com.alrivio.vow.views.voxbox.network.NetworksFragment;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps every Provider as instance state, so each DaggerAppComponent object has its own graph;
 * anything memoized here is single per component object, not per process.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Twenty fields of this shape, ending with voxBoxNetworkFragmentSubcomponentFactoryProvider,
   * each yield the factory that creates one screen's subcomponent; until initialize assigns them
   * they hold null, and reading one earlier gives null rather than a factory.
   */
  private Provider<ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent.Factory>
      mainActivityV2SubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBoxMainActivityV2.BoxMainActivitySubcomponent.Factory>
      boxMainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSplashActivity.SplashScreenActivitySubcomponent.Factory>
      splashScreenActivitySubcomponentFactoryProvider;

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

  /**
   * Wraps the Application passed to initialize; it is the root input for the network client, the
   * analytics logger and StreamingRepository.
   */
  private Provider<Application> applicationProvider;

  /**
   * Supplies the RestApi produced through NetworkModule from the Application provider; unlike the
   * two repository providers it gets no DoubleCheck wrapper in this class.
   */
  private Provider<RestApi> providesNetworkClientProvider;

  /**
   * Supplies FirebaseAnalytics through AppLoggerModule and is the only input to
   * analyticsRepositoryProvider, so it must be assigned before that field.
   */
  private Provider<FirebaseAnalytics> providesAnalyticsLoggerProvider;

  /**
   * Memoized: the first get() builds the AnalyticsRepository and every later get() on this
   * component returns that same object.
   */
  private Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Memoized in the same way as the analytics repository, but built from the Application provider
   * alone.
   */
  private Provider<StreamingRepository> streamingRepositoryProvider;

  /**
   * Declared after the service providers yet assigned together with the other subcomponent factory
   * providers; its factory is the second nested class at the end of this component.
   */
  private Provider<FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory>
      voxBoxNetworkFragmentSubcomponentFactoryProvider;

  /**
   * Order matters in the second half: each factory create call receives whatever provider object
   * the field holds at that moment, so applicationProvider has to be set before the three
   * providers that take it and providesAnalyticsLoggerProvider before analyticsRepositoryProvider,
   * otherwise a null would be passed in. The twenty subcomponent providers depend on nothing and
   * can be reordered freely.
   */
  private void initialize(
      final AppLoggerModule appLoggerModuleParam,
      final NetworkModule networkModuleParam,
      final Application applicationParam) {

    // Each anonymous Provider keeps no state and constructs a new factory on every get(), so two
    // calls on this field return two distinct MainActivityV2SubcomponentFactory objects; the same
    // holds for every subcomponent provider that follows.
    this.mainActivityV2SubcomponentFactoryProvider =
        new Provider<ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent.Factory>() {
          @Override
          public ActivityModule_ContributeMainActivityV2.MainActivityV2Subcomponent.Factory get() {
            return new MainActivityV2SubcomponentFactory();
          }
        };
    this.boxMainActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_ContributeBoxMainActivityV2.BoxMainActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_ContributeBoxMainActivityV2.BoxMainActivitySubcomponent.Factory get() {
            return new BoxMainActivitySubcomponentFactory();
          }
        };
    this.splashScreenActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_ContributeSplashActivity.SplashScreenActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_ContributeSplashActivity.SplashScreenActivitySubcomponent.Factory get() {
            return new SplashScreenActivitySubcomponentFactory();
          }
        };
    // From here on the providers serve fragments rather than activities, but follow the same
    // pattern of returning a fresh factory per get().
    this.homeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory();
          }
        };
    this.createRemoteStreamFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeCreateRemoteStreamFragment.CreateRemoteStreamFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeCreateRemoteStreamFragment.CreateRemoteStreamFragmentSubcomponent.Factory get() {
            return new CreateRemoteStreamFragmentSubcomponentFactory();
          }
        };
    this.createLocalStreamFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeCreateLocalStreamFragment.CreateLocalStreamFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeCreateLocalStreamFragment.CreateLocalStreamFragmentSubcomponent.Factory get() {
            return new CreateLocalStreamFragmentSubcomponentFactory();
          }
        };
    this.joinRemoteStreamFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeJoinRemoteStreamFragment.JoinRemoteStreamFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeJoinRemoteStreamFragment.JoinRemoteStreamFragmentSubcomponent.Factory get() {
            return new JoinRemoteStreamFragmentSubcomponentFactory();
          }
        };
    this.joinLocalStreamFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeJoinLocalStreamFragment.JoinLocalStreamFragmentSubcomponent.Factory get() {
            return new JoinLocalStreamFragmentSubcomponentFactory();
          }
        };
    this.presenterFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributePresenterFragment.PresenterFragmentSubcomponent.Factory get() {
            return new PresenterFragmentSubcomponentFactory();
          }
        };
    this.sendMessageFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeSendMessageFragment.SendMessageFragmentSubcomponent.Factory get() {
            return new SendMessageFragmentSubcomponentFactory();
          }
        };
    this.messagesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeMessagesFragment.MessagesFragmentSubcomponent.Factory get() {
            return new MessagesFragmentSubcomponentFactory();
          }
        };
    this.listenerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeListenerFragment.ListenerFragmentSubcomponent.Factory get() {
            return new ListenerFragmentSubcomponentFactory();
          }
        };
    this.webViewFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
            return new WebViewFragmentSubcomponentFactory();
          }
        };
    this.subAccountsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeSubAccountsFragment.SubAccountsFragmentSubcomponent.Factory get() {
            return new SubAccountsFragmentSubcomponentFactory();
          }
        };
    this.subAccountDetailsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeSubAccountsDetailsFragment.SubAccountDetailsFragmentSubcomponent.Factory get() {
            return new SubAccountDetailsFragmentSubcomponentFactory();
          }
        };
    this.filesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeFilesFragment.FilesFragmentSubcomponent.Factory get() {
            return new FilesFragmentSubcomponentFactory();
          }
        };
    this.networksFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent.Factory get() {
            return new NetworksFragmentSubcomponentFactory();
          }
        };
    // The listener provider for the VoxBox screens follows the same pattern; its factory type sits
    // under the VbListenerFragmentFragment module name.
    this.voxBoxListenerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeVbListenerFragmentFragment.VoxBoxListenerFragmentSubcomponent.Factory get() {
            return new VoxBoxListenerFragmentSubcomponentFactory();
          }
        };
    // Assigned here although its field is declared last; its get() returns the nested
    // VoxBoxNetworkFragmentSubcomponentFactory, which checks the fragment for null.
    this.voxBoxNetworkFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory get() {
            return new VoxBoxNetworkFragmentSubcomponentFactory();
          }
        };
    // InstanceFactory returns the very same Application object from every get(); nothing new is
    // ever created for this binding.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Takes the module instance together with applicationProvider, which is why
    // applicationProvider is assigned on the line above; the result is used as it is, without the
    // DoubleCheck caching applied to the repositories.
    this.providesNetworkClientProvider =
        NetworkModule_ProvidesNetworkClientFactory.create(
            networkModuleParam, applicationProvider);
    // The raw Provider cast passes applicationProvider without the compiler checking it against
    // the generic type the factory's create declares.
    this.providesAnalyticsLoggerProvider =
        AppLoggerModule_ProvidesAnalyticsLoggerFactory.create(
            appLoggerModuleParam, (Provider) applicationProvider);
    // DoubleCheck.provider caches the first result with double-checked locking, so even concurrent
    // first calls end up sharing one AnalyticsRepository; for example, get() twice from two
    // threads yields the same reference.
    this.analyticsRepositoryProvider =
        DoubleCheck.provider(
            AnalyticsRepository_Factory.create(providesAnalyticsLoggerProvider));
    // Also wrapped in DoubleCheck and also given applicationProvider through a raw cast; this is
    // the last assignment, so after it every field of the component is non-null.
    this.streamingRepositoryProvider =
        DoubleCheck.provider(StreamingRepository_Factory.create((Provider) applicationProvider));
  }

  /**
   * Builds the subcomponent for one NetworksFragment; being a non-static inner class, each
   * instance carries a reference to the enclosing DaggerAppComponent and so can reach its
   * providers.
   */
  private final class NetworksFragmentSubcomponentFactory
      implements FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeNetworksFragment.NetworksFragmentSubcomponent create(
        NetworksFragment fragment) {
      // Preconditions.checkNotNull throws on a null fragment, so a subcomponent is never
      // constructed without the fragment it belongs to.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent is created on every create call and nothing is cached across calls, so
      // two NetworksFragment instances get two separate subcomponents.
      return new NetworksFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same shape as the factory above, for VoxBoxNetworkFragment, implementing the Factory nested
   * under the ConnectedBoxFragmentFragment module type; it is likewise an inner class tied to this
   * component.
   */
  private final class VoxBoxNetworkFragmentSubcomponentFactory
      implements FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeConnectedBoxFragmentFragment.VoxBoxNetworkFragmentSubcomponent
        create(VoxBoxNetworkFragment fragment) {
      // Rejects a null fragment with an exception before anything is built.
      Preconditions.checkNotNull(fragment);
      // Each call yields a fresh subcomponent constructed with the given fragment; repeated calls
      // with the same fragment still produce separate objects.
      return new VoxBoxNetworkFragmentSubcomponentImpl(fragment);
    }
  }
}
