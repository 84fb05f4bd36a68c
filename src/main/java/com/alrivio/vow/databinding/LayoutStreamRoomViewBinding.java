/*
 * Binds layout_stream_room_view, a ConstraintLayout with a room name label and a signal icon. bind
 * resolves room_name, casts the root into roomView, then resolves signal_icon, and throws with the
 * resource name of the first id absent. getRoot() and roomView return the same view.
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

public final class LayoutStreamRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView roomName;

  /**
   * roomView is the root itself. bind fills it by a cast between the two lookups.
   */
  @NonNull
  public final ConstraintLayout roomView;

  @NonNull
  public final ImageView signalIcon;

  private LayoutStreamRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView roomName, @NonNull ConstraintLayout roomView,
      @NonNull ImageView signalIcon) {
    this.rootView = rootView;
    this.roomName = roomName;
    this.roomView = roomView;
    this.signalIcon = signalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStreamRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stream_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStreamRoomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // id still holds R.id.room_name here, but id is read only after a break, and this line
      // cannot break. A wrong root class throws ClassCastException instead.
      ConstraintLayout roomView = (ConstraintLayout) rootView;

      id = R.id.signal_icon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. roomName and signalIcon are children, while
      // roomView is the root again.
      return new LayoutStreamRoomViewBinding((ConstraintLayout) rootView, roomName, roomView,
          signalIcon);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
