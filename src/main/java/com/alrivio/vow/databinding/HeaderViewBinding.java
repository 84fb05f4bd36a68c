/*
 * Binds the header layout, rooted at a FrameLayout, to a FrameLayout and a TextView. Besides the
 * inflate overloads, FragmentStreamBaseBinding calls bind directly on the root of its included
 * header, so a missing child here aborts that outer bind too.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerContained;

  @NonNull
  public final TextView titleTextView;

  private HeaderViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerContained,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.headerContained = headerContained;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the header root's descendants are searched, so the title_text_view found here is the
    // header's own, even if an enclosing layout uses the same id elsewhere.
    missingId: {
      id = R.id.headerContained;
      FrameLayout headerContained = ViewBindings.findChildViewById(rootView, id);
      if (headerContained == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast runs only after both lookups succeed.
      return new HeaderViewBinding((FrameLayout) rootView, headerContained, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
