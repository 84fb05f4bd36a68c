/*
 * Builds FilesViewModel objects by pulling four dependencies from their Providers on each get()
 * and passing them to the constructor through newInstance. Unlike the other view model factories
 * here, it runs no member-injection step. Its scheduler dependency is a SchedulersProvider from
 * the utils package, given as a constructor argument rather than set afterwards.
 */
package com.alrivio.vow.viewmodels;

import android.content.Context;

import com.alrivio.vow.repositories.FilesRepository;
import com.alrivio.vow.utils.SchedulersProvider;
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesViewModel_Factory implements Factory<FilesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  /**
   * This is utils.SchedulersProvider, a distinct type from the schedulers.SchedulerProvider that
   * BaseViewModel_MembersInjector receives in the other factories of this package.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FilesNotifier> filesNotifierProvider;

  public FilesViewModel_Factory(Provider<Context> contextProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FilesNotifier> filesNotifierProvider) {
    this.contextProvider = contextProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.filesNotifierProvider = filesNotifierProvider;
  }

  @Override
  public FilesViewModel get() {
    // Nothing is cached, so each call constructs a new FilesViewModel from whatever the four
    // Providers return at that moment.
    return newInstance(contextProvider.get(), filesRepositoryProvider.get(), schedulersProvider.get(), filesNotifierProvider.get());
  }

  public static FilesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FilesNotifier> filesNotifierProvider) {
    return new FilesViewModel_Factory(contextProvider, filesRepositoryProvider, schedulersProvider, filesNotifierProvider);
  }

  public static FilesViewModel newInstance(Context context, FilesRepository filesRepository,
      SchedulersProvider schedulersProvider, FilesNotifier filesNotifier) {
    return new FilesViewModel(context, filesRepository, schedulersProvider, filesNotifier);
  }
}
