/*
 * Holds typed references to the views of the account_details_nav_view layout, so callers avoid
 * repeated lookups. Both inflate methods build the view tree and hand it to bind. bind finds the
 * share and trash buttons under the root and throws if either is absent. The root ConstraintLayout
 * also serves as messageNumberContainer, so that field and getRoot() return the same object.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class AccountDetailsNavViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageNumberContainer;

  @NonNull
  public final ImageButton shareView;

  @NonNull
  public final ImageButton trashView;

  private AccountDetailsNavViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageNumberContainer, @NonNull ImageButton shareView,
      @NonNull ImageButton trashView) {
    this.rootView = rootView;
    this.messageNumberContainer = messageNumberContainer;
    this.shareView = shareView;
    this.trashView = trashView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new layout root, which is
    // what bind needs; the parent still supplies layout params. Attaching is done afterwards with
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_details_nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsNavViewBinding bind(@NonNull View rootView) {
    // The layout has no separate container view: the cast makes the root itself serve as
    // messageNumberContainer, and it throws ClassCastException if the root is not a
    // ConstraintLayout.
    ConstraintLayout messageNumberContainer = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if share_view is found but trash_view is not, the exception reports
    // trash_view.
    missingId: {
      id = R.id.share_view;
      ImageButton shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.trash_view;
      ImageButton trashView = ViewBindings.findChildViewById(rootView, id);
      if (trashView == null) {
        break missingId;
      }

      return new AccountDetailsNavViewBinding((ConstraintLayout) rootView,
          messageNumberContainer, shareView, trashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
