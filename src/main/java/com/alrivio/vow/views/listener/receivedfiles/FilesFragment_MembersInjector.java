/*
 * Sets the filesNotifies field of a FilesFragment to a FilesNotifier. The provider is kept from
 * construction and queried on each injectMembers call. Whether fragments share one notifier
 * therefore depends on how that provider is scoped, not on this class.
 */
package com.alrivio.vow.views.listener.receivedfiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesFragment_MembersInjector implements MembersInjector<FilesFragment> {
  private final Provider<FilesNotifier> filesNotifiesProvider;

  public FilesFragment_MembersInjector(Provider<FilesNotifier> filesNotifiesProvider) {
    this.filesNotifiesProvider = filesNotifiesProvider;
  }

  public static MembersInjector<FilesFragment> create(
      Provider<FilesNotifier> filesNotifiesProvider) {
    return new FilesFragment_MembersInjector(filesNotifiesProvider);
  }

  @Override
  public void injectMembers(FilesFragment instance) {
    injectFilesNotifies(instance, filesNotifiesProvider.get());
  }

  public static void injectFilesNotifies(FilesFragment instance, FilesNotifier filesNotifies) {
    // This is a direct field write, so filesNotifies must stay non-private and reachable from this
    // package.
    instance.filesNotifies = filesNotifies;
  }
}
