/*
 * Declares the component method that injects the members of a ProfileFragment through Dagger.
 */
package com.alrivio.vow.views.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
