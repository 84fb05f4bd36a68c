/*
 * Binds the activity_main_v2 layout, whose RelativeLayout root holds the app bar, bottom
 * navigation, tooltips container, top toolbar and an included toolbar layout. bind looks these up
 * in order. For the included layout, it wraps the found view in a nested ToolbarLayoutV2Binding,
 * so that layout's own children are reached through toolbarLayout. A missing required id stops
 * binding with a NullPointerException that names it.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alrivio.vow.R;

public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Exposes the included layout as its own binding rather than as a raw View, so callers reach its
   * children through this field.
   */
  @NonNull
  public final ToolbarLayoutV2Binding toolbarLayout;

  @NonNull
  public final FrameLayout tooltipsContainer;

  @NonNull
  public final Toolbar topToolbar;

  private ActivityMainV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ToolbarLayoutV2Binding toolbarLayout, @NonNull FrameLayout tooltipsContainer,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.toolbarLayout = toolbarLayout;
    this.tooltipsContainer = tooltipsContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attachToParent is applied
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The included layout is first fetched as a plain View, so its presence can be checked like
      // the others before it is wrapped.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This runs only after toolbar_layout is found, and before tooltips_container and topToolbar
      // are checked. An exception thrown inside ToolbarLayoutV2Binding.bind propagates directly;
      // the labeled block does not catch it.
      ToolbarLayoutV2Binding binding_toolbarLayout = ToolbarLayoutV2Binding.bind(toolbarLayout);

      id = R.id.tooltips_container;
      FrameLayout tooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContainer == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainV2Binding((RelativeLayout) rootView, appBarLayout, bottomNavigation,
          binding_toolbarLayout, tooltipsContainer, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
