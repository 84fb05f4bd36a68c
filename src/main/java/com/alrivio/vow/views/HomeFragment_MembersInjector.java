/*
 * Injects a HomeFragment's dependencies after the fragment exists: injectMembers first hands it
 * the dispatching Android injector through the DaggerFragment helper, then stores the view model
 * factory in its viewModelFactory field. Both values come from their providers at injection time,
 * and the static injectViewModelFactory lets other code set just the factory.
 */
package com.alrivio.vow.views;

import com.alrivio.vow.application.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base-class Android injector is set first, then the view model factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      HomeFragment instance, ViewModelFactory viewModelFactory) {
    // Plain field write from another class, so viewModelFactory must be reachable from this
    // package rather than private.
    instance.viewModelFactory = viewModelFactory;
  }
}
