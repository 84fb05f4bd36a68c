/*
 * Binds the title text view of the menu_title_list_item layout under its ConstraintLayout root.
 * Both inflate overloads create the layout and forward its root to bind. bind finds the one
 * required child, or throws with that child's resource name.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class MenuTitleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuTitleTextView;

  private MenuTitleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuTitleTextView) {
    this.rootView = rootView;
    this.menuTitleTextView = menuTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root keeps no parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching LayoutParams without attaching it;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleListItemBinding bind(@NonNull View rootView) {
    // This is the only lookup, so its failure is reported directly rather than through a tracked
    // id.
    TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, R.id.menu_title_text_view);
    if (menuTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.menu_title_text_view)));
    }

    // A root that isn't a ConstraintLayout throws ClassCastException here.
    return new MenuTitleListItemBinding((ConstraintLayout) rootView, menuTitleTextView);
  }
}
