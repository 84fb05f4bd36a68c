/*
 * Binds the options_bottomsheet layout, which holds three buttons and a room name text under a
 * ConstraintLayout root. Each inflate overload creates the layout and forwards its root to bind.
 * bind looks up the camera, cancel and filesystem buttons and then the name, in that order. The
 * holder is built only when all four are present; otherwise an exception names the first one
 * missing.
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

public final class OptionsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three buttons share the AppCompatButton type, so only the field names tell them apart.
   */
  @NonNull
  public final AppCompatButton cameraButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton filesystemButton;

  @NonNull
  public final TextView roomName;

  private OptionsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cameraButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton filesystemButton, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.filesystemButton = filesystemButton;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.options_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id that is not an AppCompatButton throws ClassCastException, not the missing-view
      // exception.
      id = R.id.camera_button;
      AppCompatButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filesystem_button;
      AppCompatButton filesystemButton = ViewBindings.findChildViewById(rootView, id);
      if (filesystemButton == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new OptionsBottomsheetBinding((ConstraintLayout) rootView, cameraButton, cancelButton,
          filesystemButton, roomName);
    }
    // id still holds the failed lookup. For example, with all three buttons found but no name
    // view, the message names room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
