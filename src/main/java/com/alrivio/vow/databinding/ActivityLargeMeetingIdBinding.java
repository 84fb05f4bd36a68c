/*
 * Binds the activity_large_meeting_id layout, whose only required child is the meeting id text
 * view. inflate creates the view tree and passes its root to bind. bind either wraps the root and
 * that text view, or throws a NullPointerException naming the missing id.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class ActivityLargeMeetingIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meetingIdTextView;

  private ActivityLargeMeetingIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView meetingIdTextView) {
    this.rootView = rootView;
    this.meetingIdTextView = meetingIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeMeetingIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeMeetingIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root that bind expects; the parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_large_meeting_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeMeetingIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meeting_id_text_view;
      TextView meetingIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdTextView == null) {
        break missingId;
      }

      return new ActivityLargeMeetingIdBinding((ConstraintLayout) rootView, meetingIdTextView);
    }
    // Only meeting_id_text_view can lead here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
