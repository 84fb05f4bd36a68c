/*
 * Holds typed references to the views of the view_internet layout, so callers don't look them up
 * again. Both inflate overloads end in bind. bind looks up each required child by id and stops at
 * the first one it can't find, naming that view's resource in the exception. The root must itself
 * be a ConstraintLayout, and it is exposed twice: through getRoot() and as internetLayout.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class ViewInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeInternetLayout;

  @NonNull
  public final ImageView internetImageView;

  /**
   * The same object as the root view. bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout internetLayout;

  @NonNull
  public final TextView internetName;

  private ViewInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeInternetLayout, @NonNull ImageView internetImageView,
      @NonNull ConstraintLayout internetLayout, @NonNull TextView internetName) {
    this.rootView = rootView;
    this.activeInternetLayout = activeInternetLayout;
    this.internetImageView = internetImageView;
    this.internetLayout = internetLayout;
    this.internetName = internetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view to it. The explicit addView below then attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.view_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id set to the view that was
    // missing. For example, if internet_image_view is absent, the throw below names that id, not
    // active_internet_layout.
    missingId: {
      id = R.id.active_internet_layout;
      ConstraintLayout activeInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeInternetLayout == null) {
        break missingId;
      }

      id = R.id.internet_image_view;
      ImageView internetImageView = ViewBindings.findChildViewById(rootView, id);
      if (internetImageView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills this role. A root of any other type
      // fails here with ClassCastException, not with the missing-id error.
      ConstraintLayout internetLayout = (ConstraintLayout) rootView;

      id = R.id.internet_name;
      TextView internetName = ViewBindings.findChildViewById(rootView, id);
      if (internetName == null) {
        break missingId;
      }

      return new ViewInternetBinding((ConstraintLayout) rootView, activeInternetLayout,
          internetImageView, internetLayout, internetName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
