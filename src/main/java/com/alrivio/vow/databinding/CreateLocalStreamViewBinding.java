/*
 * Binds the create_local_stream_view layout, whose root is a Material TextInputLayout wrapping one
 * TextInputEditText for the stream name. getRoot returns the TextInputLayout with its own type, so
 * callers can set hint or error state on it without casting.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrivio.vow.R;

public final class CreateLocalStreamViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText streamNameTextView;

  private CreateLocalStreamViewBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText streamNameTextView) {
    this.rootView = rootView;
    this.streamNameTextView = streamNameTextView;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLocalStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment stays off during inflation so that bind sees the TextInputLayout itself; the view
   * is then added to parent when attachToParent is true.
   */
  @NonNull
  public static CreateLocalStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_local_stream_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the edit text under the root, then casts the root to TextInputLayout. A root of another
   * type throws ClassCastException, and an absent edit text throws a NullPointerException naming
   * stream_name_text_view.
   */
  @NonNull
  public static CreateLocalStreamViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stream_name_text_view;
      TextInputEditText streamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (streamNameTextView == null) {
        break missingId;
      }

      return new CreateLocalStreamViewBinding((TextInputLayout) rootView, streamNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
