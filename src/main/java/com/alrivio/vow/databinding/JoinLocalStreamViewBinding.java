/*
 * Wraps the inflated join_local_stream_view layout, whose root is itself a RecyclerView, so
 * getRoot() and roomsRecyclerView return the same object. Both inflate overloads end in bind,
 * which checks for null, casts the root and builds the holder.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrivio.vow.R;

public final class JoinLocalStreamViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  private JoinLocalStreamViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView roomsRecyclerView) {
    this.rootView = rootView;
    this.roomsRecyclerView = roomsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinLocalStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinLocalStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching happens
    // by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.join_local_stream_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinLocalStreamViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup here: the root view is the list. A root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView roomsRecyclerView = (RecyclerView) rootView;

    return new JoinLocalStreamViewBinding((RecyclerView) rootView, roomsRecyclerView);
  }
}
