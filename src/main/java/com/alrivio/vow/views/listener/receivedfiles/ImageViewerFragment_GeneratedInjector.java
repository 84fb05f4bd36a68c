/*
 * Declares one method that takes an ImageViewerFragment for member injection.
 */
package com.alrivio.vow.views.listener.receivedfiles;

public interface ImageViewerFragment_GeneratedInjector {
  void injectImageViewerFragment(ImageViewerFragment imageViewerFragment);
}
