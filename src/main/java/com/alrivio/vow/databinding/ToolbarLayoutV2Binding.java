/*
 * Binds the toolbar_layout_v2 layout and exposes its root, five looked-up child views, and the
 * root again under a second field. bind resolves five ids in order under the root and builds the
 * binding only when all are found; customToolbarView is not searched for, as it is the root
 * itself. inflate creates the tree and delegates to bind, so both paths apply the same checks.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

@SuppressWarnings("unused")
public final class ToolbarLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarLogoImageView2;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout customToolbarView;

  @NonNull
  public final FrameLayout toolbarContainerView;

  private ToolbarLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBarLogoImageView2, @NonNull ImageView backButton,
      @NonNull FrameLayout centerContainer, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout customToolbarView, @NonNull FrameLayout toolbarContainerView) {
    this.rootView = rootView;
    this.actionBarLogoImageView2 = actionBarLogoImageView2;
    this.backButton = backButton;
    this.centerContainer = centerContainer;
    this.closeButton = closeButton;
    this.customToolbarView = customToolbarView;
    this.toolbarContainerView = toolbarContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the toolbar root itself, which bind relies on;
    // addView attaches it only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.toolbar_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is action_bar_logo_image_view2, back_button, center_container, close_button,
    // toolbar_container_view; the first one missing is the one reported.
    missingId: {
      id = R.id.action_bar_logo_image_view2;
      ImageView actionBarLogoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLogoImageView2 == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.center_container;
      FrameLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is reused directly because findChildViewById searches only below it; this step
      // cannot break out, so id still names close_button until the next assignment, and a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout customToolbarView = (ConstraintLayout) rootView;

      id = R.id.toolbar_container_view;
      FrameLayout toolbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainerView == null) {
        break missingId;
      }

      return new ToolbarLayoutV2Binding((ConstraintLayout) rootView, actionBarLogoImageView2,
          backButton, centerContainer, closeButton, customToolbarView, toolbarContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
