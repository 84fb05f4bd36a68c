/*
 * Wraps the menu_divider_item layout: a ConstraintLayout root holding one required divider view.
 * The inflate overloads create the layout and pass its root to bind. bind makes a single lookup,
 * so it throws directly and has no failed id to track.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class MenuDividerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View menuButtonDivider;

  private MenuDividerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View menuButtonDivider) {
    this.rootView = rootView;
    this.menuButtonDivider = menuButtonDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.menu_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDividerItemBinding bind(@NonNull View rootView) {
    // Searches under rootView for the divider; a null result means the inflated layout has no view
    // with that id.
    View menuButtonDivider = ViewBindings.findChildViewById(rootView, R.id.menu_button_divider);
    if (menuButtonDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.menu_button_divider)));
    }

    // The cast needs a ConstraintLayout root, or it throws ClassCastException.
    return new MenuDividerItemBinding((ConstraintLayout) rootView, menuButtonDivider);
  }
}
