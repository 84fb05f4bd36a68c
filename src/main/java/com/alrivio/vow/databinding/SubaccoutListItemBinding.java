/*
 * Binds the subaccout_list_item layout, whose RelativeLayout root holds five required children: a
 * ConstraintLayout, two TextViews and two ImageViews. Both inflate overloads funnel into bind,
 * which resolves the five ids in a fixed order and calls the private constructor only after all
 * are found, so a constructed binding never holds a null field. The first absent id ends bind with
 * a NullPointerException naming it; a root of another layout type fails at the cast instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

@SuppressWarnings("unused")
public final class SubaccoutListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView expireTextView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private SubaccoutListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView expireTextView,
      @NonNull ImageView shareImageView, @NonNull ImageView userImageView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.expireTextView = expireTextView;
    this.shareImageView = shareImageView;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubaccoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubaccoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the return value is the item root that bind
    // expects; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.subaccout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubaccoutListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is content_container, expire_text_view, share_image_view, user_image_view,
    // user_text_view; with the first three found and user_image_view missing, the exception names
    // user_image_view and user_text_view is not searched.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.expire_text_view;
      TextView expireTextView = ViewBindings.findChildViewById(rootView, id);
      if (expireTextView == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      return new SubaccoutListItemBinding((RelativeLayout) rootView, contentContainer,
          expireTextView, shareImageView, userImageView, userTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
