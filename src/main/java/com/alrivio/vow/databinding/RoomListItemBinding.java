/*
 * Keeps final references to the root and three required child views of the room_list_item layout.
 * Both inflate overloads build the view tree and hand its root to bind, which finds each child by
 * id in a fixed order and builds the binding only once all three are present. A missing child
 * makes bind throw a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails at the cast.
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

@SuppressWarnings("unused")
public final class RoomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView internetIcon;

  @NonNull
  public final ImageView roomDetailsView;

  @NonNull
  public final TextView textView;

  private RoomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView internetIcon, @NonNull ImageView roomDetailsView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.internetIcon = internetIcon;
    this.roomDetailsView = roomDetailsView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent; parent
    // still shapes its layout params, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.internet_icon;
      ImageView internetIcon = ViewBindings.findChildViewById(rootView, id);
      if (internetIcon == null) {
        break missingId;
      }

      id = R.id.room_details_view;
      ImageView roomDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailsView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RoomListItemBinding((ConstraintLayout) rootView, internetIcon, roomDetailsView,
          textView);
    }
    // After a break, id holds the first missing id: with internet_icon found and room_details_view
    // absent, the message names room_details_view and textView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
