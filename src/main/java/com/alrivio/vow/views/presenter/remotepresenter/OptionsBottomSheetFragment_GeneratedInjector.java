/*
 * Declares one method that takes an OptionsBottomSheetFragment for member injection.
 */
package com.alrivio.vow.views.presenter.remotepresenter;

public interface OptionsBottomSheetFragment_GeneratedInjector {
  void injectOptionsBottomSheetFragment(OptionsBottomSheetFragment optionsBottomSheetFragment);
}
