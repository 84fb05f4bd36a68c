/*
 * Binds the box_main_activity layout: a RelativeLayout root holding an AppBarLayout, a Toolbar and
 * a FragmentContainerView, exposed as fields once bind has found all three by ID. Both inflate
 * overloads lead into bind, so a tree missing any of them never yields a binding.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alrivio.vow.R;

public final class BoxMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the container view itself; fragments placed in it are reached through a FragmentManager,
   * not through this binding.
   */
  @NonNull
  public final FragmentContainerView myNavHostFragment;

  @NonNull
  public final Toolbar topToolbar;

  private BoxMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView myNavHostFragment,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myNavHostFragment = myNavHostFragment;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar's ID is camelCase, unlike the others, so the lookup uses R.id.topToolbar, and
   * renaming it in the layout means changing it here too. The root must be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static BoxMainActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new BoxMainActivityBinding((RelativeLayout) rootView, appBarLayout, myNavHostFragment,
          topToolbar);
    }
    // Builds the message from the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
