/*
 * Binds the network layout, rooted at a ConstraintLayout, to an AppCompatButton and two TextViews.
 * Either inflate overload creates the tree and hands its root to bind. bind looks up the three
 * children in order and builds the binding only if all exist; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentVoxBoxNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with this id must be that class or a subclass; a view of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final TextView connectDifferentBoxTextView;

  @NonNull
  public final TextView connectedTextView;

  private FragmentVoxBoxNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectButton, @NonNull TextView connectDifferentBoxTextView,
      @NonNull TextView connectedTextView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectDifferentBoxTextView = connectDifferentBoxTextView;
    this.connectedTextView = connectedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoxBoxNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoxBoxNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here and done by addView so that bind gets the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vox_box_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoxBoxNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only connected_text_view absent, the first two lookups succeed, the third breaks out,
    // and the message ends with com.alrivio.vow:id/connected_text_view.
    missingId: {
      id = R.id.connect_button;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connect_different_box_text_view;
      TextView connectDifferentBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectDifferentBoxTextView == null) {
        break missingId;
      }

      id = R.id.connected_text_view;
      TextView connectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectedTextView == null) {
        break missingId;
      }

      return new FragmentVoxBoxNetworkBinding((ConstraintLayout) rootView, connectButton,
          connectDifferentBoxTextView, connectedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
