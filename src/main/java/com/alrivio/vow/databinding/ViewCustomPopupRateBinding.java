/*
 * Binds the view_custom_popup_rate layout: a RelativeLayout root with an ImageView, three
 * ImageButtons and one TextView, all required. inflate builds the tree and bind turns its root
 * into a binding after finding each of the five children by id; callers then use getRoot for the
 * whole view and the public fields for the parts. A missing child makes bind throw a
 * NullPointerException naming its id, and nothing is returned.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

@SuppressWarnings("unused")
public final class ViewCustomPopupRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customPopupCloseButton;

  @NonNull
  public final ImageButton great;

  @NonNull
  public final ImageButton negative;

  @NonNull
  public final ImageButton neutral;

  @NonNull
  public final TextView roomName;

  private ViewCustomPopupRateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customPopupCloseButton, @NonNull ImageButton great,
      @NonNull ImageButton negative, @NonNull ImageButton neutral, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.customPopupCloseButton = customPopupCloseButton;
    this.great = great;
    this.negative = negative;
    this.neutral = neutral;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPopupRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so it takes no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPopupRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the popup root itself for bind; attaching happens
    // below only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_custom_popup_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPopupRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go custom_popup_close_button, great, negative, neutral, room_name; if the first three
    // exist but neutral does not, the message names neutral and room_name is not looked up.
    missingId: {
      id = R.id.custom_popup_close_button;
      ImageView customPopupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (customPopupCloseButton == null) {
        break missingId;
      }

      id = R.id.great;
      ImageButton great = ViewBindings.findChildViewById(rootView, id);
      if (great == null) {
        break missingId;
      }

      id = R.id.negative;
      ImageButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.neutral;
      ImageButton neutral = ViewBindings.findChildViewById(rootView, id);
      if (neutral == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ViewCustomPopupRateBinding((RelativeLayout) rootView, customPopupCloseButton,
          great, negative, neutral, roomName);
    }
    // id names the child whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
