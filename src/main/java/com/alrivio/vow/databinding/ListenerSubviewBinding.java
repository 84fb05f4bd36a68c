/*
 * Binds listener_subview, a ConstraintLayout with two ImageViews and one plain View, into typed
 * references. Both inflate overloads produce the view tree and hand it to bind. bind resolves
 * files_view, new_files_view and send_image_button in that order and throws with the resource name
 * of the first one absent.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class ListenerSubviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filesView;

  /**
   * Typed as plain View, so any view class under new_files_view is accepted. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View newFilesView;

  /**
   * bind looks this child up as an ImageView, not a Button, so the layout entry must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView sendImageButton;

  private ListenerSubviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filesView, @NonNull View newFilesView,
      @NonNull ImageView sendImageButton) {
    this.rootView = rootView;
    this.filesView = filesView;
    this.newFilesView = newFilesView;
    this.sendImageButton = sendImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenerSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenerSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listener_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenerSubviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both files_view and send_image_button are absent, only files_view is reported, because
    // the first failed lookup ends the search.
    missingId: {
      id = R.id.files_view;
      ImageView filesView = ViewBindings.findChildViewById(rootView, id);
      if (filesView == null) {
        break missingId;
      }

      id = R.id.new_files_view;
      View newFilesView = ViewBindings.findChildViewById(rootView, id);
      if (newFilesView == null) {
        break missingId;
      }

      id = R.id.send_image_button;
      ImageView sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListenerSubviewBinding((ConstraintLayout) rootView, filesView, newFilesView,
          sendImageButton);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
