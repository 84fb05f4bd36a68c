/*
 * Binds the activity_large_meeting_id_with_qr layout: a center guideline, the QR image, the
 * meeting id text and the QR container, all looked up under the root. inflate produces the tree
 * and delegates to bind. bind checks the four views in declaration order and builds the binding
 * only if every one is found; otherwise it throws, naming the first absent id.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class ActivityLargeMeetingIdWithQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ImageView imageviewQrCode;

  @NonNull
  public final AppCompatTextView meetingIdTextView;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  private ActivityLargeMeetingIdWithQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull ImageView imageviewQrCode,
      @NonNull AppCompatTextView meetingIdTextView, @NonNull ConstraintLayout qrCodeContainer) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.imageviewQrCode = imageviewQrCode;
    this.meetingIdTextView = meetingIdTextView;
    this.qrCodeContainer = qrCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeMeetingIdWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeMeetingIdWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root; when attachToParent is
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_large_meeting_id_with_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeMeetingIdWithQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_guide;
      // A Guideline is a view in the tree, so it is looked up and required like the visible
      // children, even though it only serves to position them.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code;
      ImageView imageviewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrCode == null) {
        break missingId;
      }

      id = R.id.meeting_id_text_view;
      // Here the meeting_id_text_view id resolves to an AppCompatTextView; the field type follows
      // this layout, not the plain meeting id binding, which types it as TextView.
      AppCompatTextView meetingIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdTextView == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      // qrCodeContainer is a ConstraintLayout found among the root's descendants, separate from
      // the rootView returned by getRoot().
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      return new ActivityLargeMeetingIdWithQrBinding((ConstraintLayout) rootView, centerGuide,
          imageviewQrCode, meetingIdTextView, qrCodeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
