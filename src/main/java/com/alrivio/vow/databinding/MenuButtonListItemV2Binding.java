/*
 * Holds typed references to the divider, image and text of the menu_button_list_item_v2 layout,
 * under a ConstraintLayout root. Each inflate overload creates the layout and passes the root to
 * bind, which checks the children in the order divider, image, text. An absent child stops the
 * lookups at once and raises an exception that names it. Otherwise the three children and the root
 * go into final fields, set once in the private constructor.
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

public final class MenuButtonListItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View menuButtonDivider;

  @NonNull
  public final ImageView menuButtonImageView;

  @NonNull
  public final TextView menuButtonTextView;

  private MenuButtonListItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View menuButtonDivider, @NonNull ImageView menuButtonImageView,
      @NonNull TextView menuButtonTextView) {
    this.rootView = rootView;
    this.menuButtonDivider = menuButtonDivider;
    this.menuButtonImageView = menuButtonImageView;
    this.menuButtonTextView = menuButtonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachment follows separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_button_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonListItemV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The divider is checked first, so when several children are missing, the divider's name is
      // the one reported.
      id = R.id.menu_button_divider;
      View menuButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonDivider == null) {
        break missingId;
      }

      id = R.id.menu_button_image_view;
      ImageView menuButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonImageView == null) {
        break missingId;
      }

      id = R.id.menu_button_text_view;
      TextView menuButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new MenuButtonListItemV2Binding((ConstraintLayout) rootView, menuButtonDivider,
          menuButtonImageView, menuButtonTextView);
    }
    // id names the first child that was not found. With the divider present but no image, the
    // message names menu_button_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
