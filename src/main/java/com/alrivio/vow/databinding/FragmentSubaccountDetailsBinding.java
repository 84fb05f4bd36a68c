/*
 * Binds the subaccount details layout, rooted at a ConstraintLayout, to typed fields for a
 * Guideline, two RelativeLayouts, a ConstraintLayout, an ImageView and six TextViews. Either
 * inflate overload creates the tree and passes its root to bind. bind looks up all eleven children
 * in a fixed order and builds the instance only when every one is found; otherwise it throws
 * NullPointerException naming the first missing id. The binding keeps no state beyond these view
 * references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentSubaccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view like any other, so it is found by id, and a layout without it fails
   * bind.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final RelativeLayout passwordContainer;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextView passwordTitleView;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView scanQrView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout usernameContainer;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final TextView usernameTitleView;

  /**
   * Only bind calls this, after every lookup succeeds. Six parameters are TextViews, so a swapped
   * argument would still compile; the order must match the call in bind.
   */
  private FragmentSubaccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull RelativeLayout passwordContainer,
      @NonNull TextView passwordTextView, @NonNull TextView passwordTitleView,
      @NonNull ConstraintLayout qrCodeContainer, @NonNull ImageView qrImageView,
      @NonNull TextView scanQrView, @NonNull TextView titleTextView,
      @NonNull RelativeLayout usernameContainer, @NonNull TextView usernameTextView,
      @NonNull TextView usernameTitleView) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.passwordContainer = passwordContainer;
    this.passwordTextView = passwordTextView;
    this.passwordTitleView = passwordTitleView;
    this.qrCodeContainer = qrCodeContainer;
    this.qrImageView = qrImageView;
    this.scanQrView = scanQrView;
    this.titleTextView = titleTextView;
    this.usernameContainer = usernameContainer;
    this.usernameTextView = usernameTextView;
    this.usernameTitleView = usernameTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubaccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubaccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching is done separately so bind
    // gets the inflated root rather than the parent. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subaccount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubaccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order shown, so when several views are absent the error names only
    // the first. For example, if both the guideline and the password row are missing, the error
    // names center_guide.
    missingId: {
      id = R.id.center_guide;
      // The search covers rootView's children and everything beneath them, so views nested in the
      // RelativeLayout and ConstraintLayout containers are found the same way as direct children.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.password_container;
      RelativeLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_text_view;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.password_title_view;
      TextView passwordTitleView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleView == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.scan_qr_view;
      TextView scanQrView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.username_container;
      RelativeLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.username_title_view;
      TextView usernameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitleView == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups; a root of another type throws
      // ClassCastException, not the missing-view error.
      return new FragmentSubaccountDetailsBinding((ConstraintLayout) rootView, centerGuide,
          passwordContainer, passwordTextView, passwordTitleView, qrCodeContainer, qrImageView,
          scanQrView, titleTextView, usernameContainer, usernameTextView, usernameTitleView);
    }
    // If only the last view is absent, the message reads "Missing required view with ID:
    // com.alrivio.vow:id/username_title_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
