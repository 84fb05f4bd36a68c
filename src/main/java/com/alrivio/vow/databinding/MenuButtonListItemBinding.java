/*
 * Gives typed access to the image and text of the menu_button_list_item layout, whose root is a
 * RelativeLayout. Inflation goes through the three-argument inflate, which hands the new root to
 * bind. bind looks up the image first and the text second, and builds the holder only when both
 * exist. If either is absent, binding throws with the resource name of the first one not found.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class MenuButtonListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuButtonImageView;

  @NonNull
  public final TextView menuButtonTextView;

  private MenuButtonListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView menuButtonImageView, @NonNull TextView menuButtonTextView) {
    this.rootView = rootView;
    this.menuButtonImageView = menuButtonImageView;
    this.menuButtonTextView = menuButtonTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching is a separate step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      // rootView is cast, so a layout whose root isn't a RelativeLayout fails here with
      // ClassCastException even after both children are found.
      return new MenuButtonListItemBinding((RelativeLayout) rootView, menuButtonImageView,
          menuButtonTextView);
    }
    // Only a failed lookup gets here. If the image is found but the text isn't, id is
    // menu_button_text_view, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
