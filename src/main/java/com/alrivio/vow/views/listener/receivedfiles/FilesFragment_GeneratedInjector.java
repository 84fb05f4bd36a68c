/*
 * Declares one method that takes a FilesFragment for member injection.
 */
package com.alrivio.vow.views.listener.receivedfiles;

public interface FilesFragment_GeneratedInjector {
  void injectFilesFragment(FilesFragment filesFragment);
}
