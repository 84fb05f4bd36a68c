/*
 * Binds the title text view of the menu_title_list_item_v2 layout, again under a ConstraintLayout
 * root. It looks up the same child id, menu_title_text_view, as MenuTitleListItemBinding, but
 * inside a different layout file. The inflate overloads forward the new root to bind, which throws
 * if that child is absent.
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

public final class MenuTitleListItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuTitleTextView;

  private MenuTitleListItemV2Binding(@NonNull ConstraintLayout rootView,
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
  public static MenuTitleListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTitleListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's LayoutParams; a true attachToParent needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.menu_title_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleListItemV2Binding bind(@NonNull View rootView) {
    // The id is shared with the other title item layout, so the lookup succeeds as long as this
    // layout also declares it.
    TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, R.id.menu_title_text_view);
    if (menuTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.menu_title_text_view)));
    }

    // The cast requires a ConstraintLayout root, or it throws ClassCastException.
    return new MenuTitleListItemV2Binding((ConstraintLayout) rootView, menuTitleTextView);
  }
}
