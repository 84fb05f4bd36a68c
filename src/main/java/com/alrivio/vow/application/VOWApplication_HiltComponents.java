/*
 * Declares the app's Dagger component tree with SingletonC at the root. Each parent installs a
 * builder module whose subcomponents attribute makes the next level its child: SingletonC over
 * ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and ViewModelC, ActivityC over
 * FragmentC and ViewC, and FragmentC over ViewWithFragmentC. Each builder module also binds Hilt's
 * generic builder interface to the nested Builder. Each parent implements the matching entry
 * point, so Hilt's runtime managers can fetch that builder from a live parent. Bindings flow
 * downward, so a child sees everything its ancestors provide, and a class is injected only by a
 * component implementing its *_GeneratedInjector interface.
 */
package com.alrivio.vow.application;

import com.alrivio.logs.di.LogsModule;
import com.alrivio.vow.application.di.modules.AppLoggerModule;
import com.alrivio.vow.application.di.modules.AppModule;
import com.alrivio.vow.application.di.modules.NetworkModule;
import com.alrivio.vow.viewmodels.AccountBaseViewModel_HiltModules;
import com.alrivio.vow.viewmodels.AccountDetailsViewModel_HiltModules;
import com.alrivio.vow.viewmodels.AccountsViewModel_HiltModules;
import com.alrivio.vow.viewmodels.AudiosOfflineViewModel_HiltModules;
import com.alrivio.vow.viewmodels.FilesViewModel_HiltModules;
import com.alrivio.vow.viewmodels.HomeViewModel_HiltModules;
import com.alrivio.vow.viewmodels.LoginViewModel_HiltModules;
import com.alrivio.vow.viewmodels.MainViewModel_HiltModules;
import com.alrivio.vow.viewmodels.ProfileViewModel_HiltModules;
import com.alrivio.vow.views.BaseViewModel_HiltModules;
import com.alrivio.vow.views.HomeFragment_GeneratedInjector;
import com.alrivio.vow.views.LoginActivity_GeneratedInjector;
import com.alrivio.vow.views.MainActivityV2_GeneratedInjector;
import com.alrivio.vow.views.SplashScreenActivity_GeneratedInjector;
import com.alrivio.vow.views.SplashScreenViewModel_HiltModules;
import com.alrivio.vow.views.WebViewFragment_GeneratedInjector;
import com.alrivio.vow.views.accounts.AccountDetailsFragment_GeneratedInjector;
import com.alrivio.vow.views.accounts.AccountsFragment_GeneratedInjector;
import com.alrivio.vow.views.audiosoffline.AudiosOfflineFragment_GeneratedInjector;
import com.alrivio.vow.views.basestream.BaseStreamFragment_GeneratedInjector;
import com.alrivio.vow.views.basestream.StreamViewModel_HiltModules;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamFragment_GeneratedInjector;
import com.alrivio.vow.views.createstream.local.CreateLocalStreamViewModel_HiltModules;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamFragment_GeneratedInjector;
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamViewModel_HiltModules;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamFragment_GeneratedInjector;
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamViewModel_HiltModules;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamFragment_GeneratedInjector;
import com.alrivio.vow.views.joinstream.remote.JoinRemoteStreamViewModel_HiltModules;
import com.alrivio.vow.views.listener.ListenerFragment_GeneratedInjector;
import com.alrivio.vow.views.listener.ListenerViewModel_HiltModules;
import com.alrivio.vow.views.listener.messages.MessagesListWithSendButtonFragment_GeneratedInjector;
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment_GeneratedInjector;
import com.alrivio.vow.views.listener.receivedfiles.ImageViewerFragment_GeneratedInjector;
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment_GeneratedInjector;
import com.alrivio.vow.views.listener.sendmessage.SendMessageViewModel_HiltModules;
import com.alrivio.vow.views.presenter.messages.MessagesFragment_GeneratedInjector;
import com.alrivio.vow.views.presenter.remotepresenter.OptionsBottomSheetFragment_GeneratedInjector;
import com.alrivio.vow.views.presenter.remotepresenter.OptionsSharedViewModel_HiltModules;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment_GeneratedInjector;
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel_HiltModules;
import com.alrivio.vow.views.presenter.remotepresenter.largemeetingid.LargeMeetingIdWithQRActivity_GeneratedInjector;
import com.alrivio.vow.views.profile.ProfileFragment_GeneratedInjector;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsFragment_GeneratedInjector;
import com.alrivio.vow.views.translators.ListenerRoomTranslationsViewModel_HiltModules;
import com.alrivio.vow.views.voxbox.BoxMainActivity_GeneratedInjector;
import com.alrivio.vow.views.voxbox.BoxMainViewModel_HiltModules;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerFragment_GeneratedInjector;
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel_HiltModules;
import com.alrivio.vow.views.voxbox.network.NetworksFragment_GeneratedInjector;
import com.alrivio.vow.views.voxbox.network.NetworksViewModel_HiltModules;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkFragment_GeneratedInjector;
import com.alrivio.vow.views.voxbox.network.VoxBoxNetworkViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Hilt component types that will be composed in the app graph at runtime.
 *
 * <p>These types are each installed in the graph and their lifetime is aligned with component itself
 * as well as being scoped if requested.
 */
public final class VOWApplication_HiltComponents {
  /**
   * Only the nested types are used, and the private constructor keeps this holder class from being
   * instantiated.
   */
  private VOWApplication_HiltComponents() {
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC becomes a child of FragmentC and sees every
   * fragment-level and higher binding.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Code that asks for ViewWithFragmentComponentBuilder receives the Builder Dagger generates
     * for ViewWithFragmentC. FragmentC's ViewWithFragmentComponentBuilderEntryPoint exposes this
     * same binding, so dropping it leaves that entry point unsatisfied and the graph fails to
     * compile.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC an activity-level child, so a fragment's
   * component is built from its host activity's component.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Exposed through ActivityC's FragmentComponentBuilderEntryPoint; without this binding that
     * entry point has nothing to return and Dagger rejects the graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * It lists no modules of its own, so it offers only what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The setter and build() come from ViewWithFragmentComponentBuilder; declaring this nested
     * Builder is what makes Dagger generate an implementation for this subcomponent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implementing each fragment's injector interface gives FragmentC an injection method for that
   * fragment, so a fragment not listed here cannot be injected by this component. The
   * FragmentEntryPoint lets Hilt read a fragment's default ViewModel factory, and the other entry
   * point hands out the ViewWithFragmentC builder.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      AccountDetailsFragment_GeneratedInjector,
      AccountsFragment_GeneratedInjector,
      AudiosOfflineFragment_GeneratedInjector,
      BaseStreamFragment_GeneratedInjector,
      CreateLocalStreamFragment_GeneratedInjector,
      CreateRemoteStreamFragment_GeneratedInjector,
      JoinLocalStreamFragment_GeneratedInjector,
      JoinRemoteStreamFragment_GeneratedInjector,
      ListenerFragment_GeneratedInjector,
      MessagesListWithSendButtonFragment_GeneratedInjector,
      FilesFragment_GeneratedInjector,
      ImageViewerFragment_GeneratedInjector,
      SendMessageFragment_GeneratedInjector,
      MessagesFragment_GeneratedInjector,
      OptionsBottomSheetFragment_GeneratedInjector,
      PresenterFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ListenerRoomTranslationsFragment_GeneratedInjector,
      VoxBoxListenerFragment_GeneratedInjector,
      NetworksFragment_GeneratedInjector,
      VoxBoxNetworkFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder so ActivityC can hand it out through its entry
     * point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so ViewC is a sibling of FragmentC under the activity component rather
   * than a child of any fragment.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * It lists no modules of its own and takes its bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its setter and build() from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per ViewModel. ActivityRetainedC lists a KeyModule for the same 25
   * ViewModels, and the two lists are kept in step.
   */
  @Subcomponent(
      modules = {
          AccountBaseViewModel_HiltModules.BindsModule.class,
          AccountDetailsViewModel_HiltModules.BindsModule.class,
          AccountsViewModel_HiltModules.BindsModule.class,
          AudiosOfflineViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BoxMainViewModel_HiltModules.BindsModule.class,
          CreateLocalStreamViewModel_HiltModules.BindsModule.class,
          CreateRemoteStreamViewModel_HiltModules.BindsModule.class,
          FilesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          JoinLocalStreamViewModel_HiltModules.BindsModule.class,
          JoinRemoteStreamViewModel_HiltModules.BindsModule.class,
          ListenerRoomTranslationsViewModel_HiltModules.BindsModule.class,
          ListenerViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NetworksViewModel_HiltModules.BindsModule.class,
          OptionsSharedViewModel_HiltModules.BindsModule.class,
          PresenterViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SendMessageViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          StreamViewModel_HiltModules.BindsModule.class,
          VoxBoxListenerViewModel_HiltModules.BindsModule.class,
          VoxBoxNetworkViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC is built from ActivityRetainedC, so ViewModels can depend on activity-retained
    // and singleton bindings but not on ActivityC or FragmentC bindings. Its
    // ViewModelFactoriesEntryPoint is how HiltViewModelFactory reads the ViewModel providers the
    // BindsModules contribute.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which places ViewModel construction
   * above the activity component and out of reach of its bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Returned to the ViewModel factory through the creator entry point that ActivityC implements.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component and
   * can see its retained-scoped objects.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Reached through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * The two HiltWrapper modules supply activity-level bindings, and the two builder modules create
   * FragmentC and ViewC below it. Implementing the five activity injector interfaces gives those
   * activities injection methods, and the ViewModel entry points let an activity obtain Hilt's
   * ViewModel factory and key set. It carries no scope annotation, so Dagger rejects any scoped
   * binding that would have to live in it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivityV2_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      LargeMeetingIdWithQRActivity_GeneratedInjector,
      BoxMainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits its setter and build() from ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the first level below the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountBaseViewModel_HiltModules.KeyModule.class,
          AccountDetailsViewModel_HiltModules.KeyModule.class,
          AccountsViewModel_HiltModules.KeyModule.class,
          AudiosOfflineViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BoxMainViewModel_HiltModules.KeyModule.class,
          CreateLocalStreamViewModel_HiltModules.KeyModule.class,
          CreateRemoteStreamViewModel_HiltModules.KeyModule.class,
          FilesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          JoinLocalStreamViewModel_HiltModules.KeyModule.class,
          JoinRemoteStreamViewModel_HiltModules.KeyModule.class,
          ListenerRoomTranslationsViewModel_HiltModules.KeyModule.class,
          ListenerViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NetworksViewModel_HiltModules.KeyModule.class,
          OptionsSharedViewModel_HiltModules.KeyModule.class,
          PresenterViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SendMessageViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          StreamViewModel_HiltModules.KeyModule.class,
          VoxBoxListenerViewModel_HiltModules.KeyModule.class,
          VoxBoxNetworkViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits its build() from ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so a service's component comes straight from the root and sees no
   * activity-level bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * It lists no modules of its own, so it offers only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppLoggerModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LogsModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VOWApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
