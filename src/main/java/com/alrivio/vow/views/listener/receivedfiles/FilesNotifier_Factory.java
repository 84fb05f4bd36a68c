/*
 * Supplies FilesNotifier objects through its no-argument constructor. create always returns the
 * one shared factory held by InstanceHolder, while get and newInstance build a new notifier on
 * every call.
 */
package com.alrivio.vow.views.listener.receivedfiles;

import dagger.internal.Factory;

public final class FilesNotifier_Factory implements Factory<FilesNotifier> {
  @Override
  public FilesNotifier get() {
    return newInstance();
  }

  public static FilesNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilesNotifier newInstance() {
    return new FilesNotifier();
  }

  /**
   * JVM class initialization builds INSTANCE only when create first touches this holder, and
   * builds it exactly once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final FilesNotifier_Factory INSTANCE = new FilesNotifier_Factory();
  }
}
