/*
 * Binds the presenter_subview layout to typed fields under a ConstraintLayout root. The inflate
 * overloads create the layout and pass the root to bind. bind looks up five children in order: the
 * message frame, the number button and text, then the pick container, progress bar and image. It
 * stops at the first missing one and throws with its resource name. messageNumberContainer is not
 * looked up but set to the root, so it and getRoot return the same object.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class PresenterSubviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout message;

  /**
   * Not a separate child: bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout messageNumberContainer;

  @NonNull
  public final ImageButton messageNumberImageView;

  @NonNull
  public final TextView messageNumberTextView;

  @NonNull
  public final FrameLayout pickContainerView;

  @NonNull
  public final ProgressBar pickProgressView;

  @NonNull
  public final ImageView pickView;

  private PresenterSubviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout message,
      @NonNull ConstraintLayout messageNumberContainer,
      @NonNull ImageButton messageNumberImageView, @NonNull TextView messageNumberTextView,
      @NonNull FrameLayout pickContainerView, @NonNull ProgressBar pickProgressView,
      @NonNull ImageView pickView) {
    this.rootView = rootView;
    this.message = message;
    this.messageNumberContainer = messageNumberContainer;
    this.messageNumberImageView = messageNumberImageView;
    this.messageNumberTextView = messageNumberTextView;
    this.pickContainerView = pickContainerView;
    this.pickProgressView = pickProgressView;
    this.pickView = pickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching LayoutParams; attaching follows below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.presenter_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterSubviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The message frame is checked first, so its id is the one reported when it and later
      // children are all missing.
      id = R.id.message;
      FrameLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing view; id keeps
      // its previous value until the next lookup sets it.
      ConstraintLayout messageNumberContainer = (ConstraintLayout) rootView;

      id = R.id.message_number_image_view;
      ImageButton messageNumberImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageNumberImageView == null) {
        break missingId;
      }

      id = R.id.message_number_text_view;
      TextView messageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageNumberTextView == null) {
        break missingId;
      }

      // Three lookups follow under the same root; any of them failing skips the rest.
      id = R.id.pick_container_view;
      FrameLayout pickContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pickContainerView == null) {
        break missingId;
      }

      id = R.id.pick_progress_view;
      ProgressBar pickProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pickProgressView == null) {
        break missingId;
      }

      id = R.id.pick_view;
      ImageView pickView = ViewBindings.findChildViewById(rootView, id);
      if (pickView == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for messageNumberContainer; both casts need a
      // ConstraintLayout root.
      return new PresenterSubviewBinding((ConstraintLayout) rootView, message,
          messageNumberContainer, messageNumberImageView, messageNumberTextView,
          pickContainerView, pickProgressView, pickView);
    }
    // id names the first failed lookup. With the message and both number views present but no pick
    // container, the message names pick_container_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
