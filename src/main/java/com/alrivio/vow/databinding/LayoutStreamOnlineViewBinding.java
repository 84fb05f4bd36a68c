/*
 * Binds layout_stream_online_view, a ConstraintLayout holding a room name label and a signal icon.
 * bind exposes the root twice, as getRoot() and as onlineView. It then resolves room_name and
 * signal_icon in that order and throws with the resource name of the first one absent.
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

public final class LayoutStreamOnlineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root. bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout onlineView;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView signalIcon;

  private LayoutStreamOnlineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onlineView, @NonNull TextView roomName,
      @NonNull ImageView signalIcon) {
    this.rootView = rootView;
    this.onlineView = onlineView;
    this.roomName = roomName;
    this.signalIcon = signalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamOnlineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamOnlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stream_online_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamOnlineViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This line cannot break, so leaving id unassigned here never reaches the error path. A root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout onlineView = (ConstraintLayout) rootView;

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.signal_icon;
      // If room_name was found but this lookup fails, id already holds R.id.signal_icon, so the
      // message names signal_icon.
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      return new LayoutStreamOnlineViewBinding((ConstraintLayout) rootView, onlineView, roomName,
          signalIcon);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
