/*
 * Declares the component method that injects the members of a BoxMainActivity through Dagger.
 */
package com.alrivio.vow.views.voxbox;

public interface BoxMainActivity_GeneratedInjector {
  void injectBoxMainActivity(BoxMainActivity boxMainActivity);
}
