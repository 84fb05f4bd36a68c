/*
 * Binds the views of the local_stream_list_item_v2 layout to typed fields so callers need no
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up the four required children in a fixed order and builds the holder only when all of them
 * are found. The root must be a FrameLayout, because bind casts it. A missing child ends binding
 * with an exception that names that id.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class LocalStreamListItemV2Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot for callers that must attach or show the
   * whole item.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final ImageView streamListArrowImage;

  @NonNull
  public final ConstraintLayout streamListItemLayout;

  @NonNull
  public final TextView streamTextView;

  private LocalStreamListItemV2Binding(@NonNull FrameLayout rootView, @NonNull View divider0,
      @NonNull ImageView streamListArrowImage, @NonNull ConstraintLayout streamListItemLayout,
      @NonNull TextView streamTextView) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.streamListArrowImage = streamListArrowImage;
    this.streamListItemLayout = streamListItemLayout;
    this.streamTextView = streamTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalStreamListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalStreamListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root that suit the
    // parent's type. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.local_stream_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalStreamListItemV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.stream_list_arrow_image;
      ImageView streamListArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (streamListArrowImage == null) {
        break missingId;
      }

      id = R.id.stream_list_item_layout;
      ConstraintLayout streamListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemLayout == null) {
        break missingId;
      }

      id = R.id.stream_text_view;
      TextView streamTextView = ViewBindings.findChildViewById(rootView, id);
      if (streamTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new LocalStreamListItemV2Binding((FrameLayout) rootView, divider0,
          streamListArrowImage, streamListItemLayout, streamTextView);
    }
    // Only a break reaches this point, and id still holds the first lookup that failed. For
    // example, a missing arrow image gives a message ending in id/stream_list_arrow_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
