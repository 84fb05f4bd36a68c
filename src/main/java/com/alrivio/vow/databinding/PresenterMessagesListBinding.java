/*
 * Wraps the presenter_messages_list layout, whose ConstraintLayout root is the only view it holds.
 * bind looks up no children. The inflate overloads create the layout and pass its root to bind,
 * which checks for null and casts.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrivio.vow.R;

public final class PresenterMessagesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PresenterMessagesListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching afterwards needs it to be non-null.
    View root = inflater.inflate(R.layout.presenter_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterMessagesListBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case caught, and the parameter name serves as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
    return new PresenterMessagesListBinding((ConstraintLayout) rootView);
  }
}
