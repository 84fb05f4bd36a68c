/*
 * Binds list_item_wifi, whose root is a FrameLayout around a divider, a ConstraintLayout and a
 * name label. bind resolves divider0, list_item_layout and name_text_view in that order and throws
 * with the resource name of the first one absent. getRoot() returns the outer FrameLayout, while
 * listItemLayout is a separate inner view found by id.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class ListItemWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under divider0 is accepted.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final ConstraintLayout listItemLayout;

  @NonNull
  public final TextView nameTextView;

  private ListItemWifiBinding(@NonNull FrameLayout rootView, @NonNull View divider0,
      @NonNull ConstraintLayout listItemLayout, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.listItemLayout = listItemLayout;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.list_item_layout;
      // findChildViewById searches below rootView. A list_item_layout id placed on the FrameLayout
      // root itself would therefore not be found and would end in the missing-view error.
      ConstraintLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The FrameLayout cast is the last point of
      // failure, and it fails with ClassCastException rather than the missing-view message.
      return new ListItemWifiBinding((FrameLayout) rootView, divider0, listItemLayout,
          nameTextView);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
