/*
 * Binds the listener layout, rooted at a FrameLayout, to typed fields: a FrameLayout, an
 * ImageButton, three TextViews and a SeekBar. Either inflate overload creates the tree and passes
 * its root to bind. bind looks the children up in a fixed order and throws NullPointerException
 * naming the first absent id instead of returning a partial binding.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

/**
 * Holds the views of the listener layout. All six child fields are non-null once an instance
 * exists, since bind throws if any is absent.
 */
public final class FragmentVoxBoxListenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton listenImageButton;

  @NonNull
  public final TextView streamInfoView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SeekBar volumeBar;

  /**
   * Private, so bind is the only way to build an instance. The three TextView parameters share a
   * type, so their order must match the call in bind.
   */
  private FragmentVoxBoxListenerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageButton listenImageButton,
      @NonNull TextView streamInfoView, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView, @NonNull SeekBar volumeBar) {
    this.rootView = rootView;
    this.container = container;
    this.listenImageButton = listenImageButton;
    this.streamInfoView = streamInfoView;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
    this.volumeBar = volumeBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build layout parameters for
   * until the root is added somewhere.
   */
  @NonNull
  public static FragmentVoxBoxListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoxBoxListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vox_box_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoxBoxListenerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    // Success returns inside the block, so the lines after it run only on that path.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listen_image_button;
      ImageButton listenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listenImageButton == null) {
        break missingId;
      }

      id = R.id.stream_info_view;
      TextView streamInfoView = ViewBindings.findChildViewById(rootView, id);
      if (streamInfoView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.volume_bar;
      SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentVoxBoxListenerBinding((FrameLayout) rootView, container, listenImageButton,
          streamInfoView, timerTextView, titleTextView, volumeBar);
    }
    // For a missing seek bar the message names "com.alrivio.vow:id/volume_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
