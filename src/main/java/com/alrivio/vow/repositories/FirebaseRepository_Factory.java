/*
 * Builds FirebaseRepository objects, which need no dependencies, so create always returns one
 * shared factory. get() still makes a new repository on every call.
 */
package com.alrivio.vow.repositories;

import dagger.internal.Factory;

public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  @Override
  public FirebaseRepository get() {
    return newInstance();
  }

  public static FirebaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRepository newInstance() {
    return new FirebaseRepository();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised only when INSTANCE is first read, which gives one lazily
     * created factory without explicit locking.
     */
    private static final FirebaseRepository_Factory INSTANCE = new FirebaseRepository_Factory();
  }
}
