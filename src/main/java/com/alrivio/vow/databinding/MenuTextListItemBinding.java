/*
 * Binds the single text view of the menu_text_list_item layout, which sits under a
 * ConstraintLayout root. Both inflate overloads create the layout and pass its root to bind. bind
 * finds the text view or throws an exception naming its id.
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

public final class MenuTextListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuTextView;

  private MenuTextListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTextListItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no id to track, so the resource name is built inline,
    // and only when the lookup fails.
    TextView menuTextView = ViewBindings.findChildViewById(rootView, R.id.menu_text_view);
    if (menuTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.menu_text_view)));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new MenuTextListItemBinding((ConstraintLayout) rootView, menuTextView);
  }
}
