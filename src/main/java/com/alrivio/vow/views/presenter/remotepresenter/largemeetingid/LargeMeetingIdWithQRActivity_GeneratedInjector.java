/*
 * Declares the method a Dagger component implements to inject the fields of a
 * LargeMeetingIdWithQRActivity.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid;

public interface LargeMeetingIdWithQRActivity_GeneratedInjector {
  void injectLargeMeetingIdWithQRActivity(LargeMeetingIdWithQRActivity largeMeetingIdWithQRActivity);
}
