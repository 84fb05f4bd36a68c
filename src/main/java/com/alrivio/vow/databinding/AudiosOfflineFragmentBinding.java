/*
 * Gives typed access to the eight views of the audios_offline_fragment layout under a
 * ConstraintLayout root: a download Button, a ProgressBar with its value text, size labels, a skip
 * control and title texts. The inflate overloads create the tree and delegate to bind. bind
 * resolves every child by ID and builds the binding only if all eight exist; callers then use the
 * public final fields and getRoot.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class AudiosOfflineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeValue;

  /**
   * Typed as a TextView, not a Button, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private AudiosOfflineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button downloadButton, @NonNull ProgressBar progressBar,
      @NonNull TextView progressValue, @NonNull TextView sizeTitle, @NonNull TextView sizeValue,
      @NonNull TextView skipButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.sizeTitle = sizeTitle;
    this.sizeValue = sizeValue;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiosOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when asked, so bind always receives the
   * layout's own root; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static AudiosOfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audios_offline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the IDs in the same order as the fields and ends the search at the first null result.
   * A root that is not a ConstraintLayout fails at the cast only after every lookup has succeeded.
   */
  @NonNull
  public static AudiosOfflineFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.size_title;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AudiosOfflineFragmentBinding((ConstraintLayout) rootView, downloadButton,
          progressBar, progressValue, sizeTitle, sizeValue, skipButton, subtitle, title);
    }
    // id is left at the ID that failed, so the NullPointerException message names it; for example,
    // it ends in id/size_value when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
