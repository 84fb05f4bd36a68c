/*
 * Binds the fragment_profile layout to typed fields the same way. inflate optionally adds the new
 * tree to a parent and passes it to bind, which looks up each required id in order and only then
 * builds the binding. The first id not found ends the lookup and is reported in a
 * NullPointerException.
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

/**
 * Instances exist only after every listed view was found, so each public field can be read without
 * a null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Declared as plain View, so any view class under item_divider satisfies bind.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final ConstraintLayout personalAreaContainer;

  @NonNull
  public final ImageView personalAreaIcon;

  @NonNull
  public final ConstraintLayout privacyContainer;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final ImageView termsIcon;

  /**
   * Reached only from bind. Several parameters share a type (ConstraintLayout, ImageView,
   * TextView), so the argument order in that call must match this list, or fields will silently
   * point at the wrong views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull ConstraintLayout itemContainer,
      @NonNull View itemDivider, @NonNull ImageView itemIcon, @NonNull TextView itemTextView,
      @NonNull TextView logoutTextView, @NonNull ConstraintLayout personalAreaContainer,
      @NonNull ImageView personalAreaIcon, @NonNull ConstraintLayout privacyContainer,
      @NonNull ImageView privacyIcon, @NonNull ConstraintLayout termsContainer,
      @NonNull ImageView termsIcon) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.itemContainer = itemContainer;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.itemTextView = itemTextView;
    this.logoutTextView = logoutTextView;
    this.personalAreaContainer = personalAreaContainer;
    this.personalAreaIcon = personalAreaIcon;
    this.privacyContainer = privacyContainer;
    this.privacyIcon = privacyIcon;
    this.termsContainer = termsContainer;
    this.termsIcon = termsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's root, not the parent. Attaching below
    // then needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, a tree holding every view except privacy_icon passes the first nine lookups,
    // breaks with id set to R.id.privacy_icon, and never looks up terms_container or terms_icon.
    missingId: {
      id = R.id.app_version_text_view;
      // A view found under the id but of another class throws ClassCastException at this
      // assignment rather than being reported as missing.
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.logout_text_view;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.personal_area_container;
      ConstraintLayout personalAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAreaContainer == null) {
        break missingId;
      }

      id = R.id.personal_area_icon;
      ImageView personalAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalAreaIcon == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      ConstraintLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.terms_container;
      ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      ImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appVersionTextView,
          itemContainer, itemDivider, itemIcon, itemTextView, logoutTextView, personalAreaContainer,
          personalAreaIcon, privacyContainer, privacyIcon, termsContainer, termsIcon);
    }
    // Converts the id left by the break into its resource name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
