/*
 * Binds local_rooms_list_view, a ConstraintLayout holding a RecyclerView found by the
 * rooms_recycler_view id. Here the list is a child of the root, whereas join_local_stream_view
 * uses the RecyclerView as its root. Code that switches between the two bindings must reach the
 * list through roomsRecyclerView, not getRoot().
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class LocalRoomsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  private LocalRoomsListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView roomsRecyclerView) {
    this.rootView = rootView;
    this.roomsRecyclerView = roomsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalRoomsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalRoomsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_rooms_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalRoomsListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rooms_recycler_view;
      // Searches the views below the root for rooms_recycler_view. A null result means no view
      // below the root has that id, which breaks out to the error.
      RecyclerView roomsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomsRecyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LocalRoomsListViewBinding((ConstraintLayout) rootView, roomsRecyclerView);
    }
    // Converts the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
