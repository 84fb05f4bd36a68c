/*
 * Binds the room_translation_list_item layout: a RelativeLayout root holding two ImageViews and
 * one TextView, all required. Both inflate overloads end in bind, so every binding, however
 * obtained, has passed the same per-id checks. bind returns a binding only when all three children
 * are found under the root; otherwise it throws before any object is built, and a root that is not
 * a RelativeLayout fails at the cast.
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

@SuppressWarnings("unused")
public final class RoomTranslationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView translationImageView;

  @NonNull
  public final TextView translationNameView;

  private RoomTranslationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView translationImageView,
      @NonNull TextView translationNameView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.translationImageView = translationImageView;
    this.translationNameView = translationNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTranslationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTranslationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root rather than parent depends on attachToRoot being false here;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.room_translation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTranslationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is arrow_icon, translation_image_view, translation_name_view; it decides
      // which id is reported when more than one is absent.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.translation_image_view;
      ImageView translationImageView = ViewBindings.findChildViewById(rootView, id);
      if (translationImageView == null) {
        break missingId;
      }

      id = R.id.translation_name_view;
      TextView translationNameView = ViewBindings.findChildViewById(rootView, id);
      if (translationNameView == null) {
        break missingId;
      }

      return new RoomTranslationListItemBinding((RelativeLayout) rootView, arrowIcon,
          translationImageView, translationNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
