/*
 * Binds the fragment_list_of_files layout, whose root view is itself the RecyclerView, so no child
 * lookup is needed and bind only checks and casts the root.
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

public final class FragmentListOfFilesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  private FragmentListOfFilesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_of_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView and listView end up as the same object, because the root is cast once for each field.
   * A null root throws here with the message rootView, and a root that is not a RecyclerView
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentListOfFilesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView listView = (RecyclerView) rootView;
    return new FragmentListOfFilesBinding((RecyclerView) rootView, listView);
  }
}
