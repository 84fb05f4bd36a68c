/*
 * Binds the stream base layout, rooted at a ConstraintLayout, to typed fields, two of which are
 * bindings for included sub-layouts. Either inflate overload creates the tree and passes its root
 * to bind. bind looks up each child in a fixed order and hands the two included roots to
 * HeaderViewBinding.bind and ViewInternetBinding.bind. It builds the instance only when all
 * children are present; otherwise it throws NullPointerException naming the missing id.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentStreamBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  /**
   * A nested binding over the included header, whose own fields reach the header's frame and
   * title.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ViewInternetBinding internetSubview;

  @NonNull
  public final FrameLayout internetView;

  /**
   * The same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button streamButton;

  @NonNull
  public final FrameLayout streamButtonContainer;

  @NonNull
  public final FrameLayout titleContainerView;

  private FragmentStreamBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerView, @NonNull HeaderViewBinding headerView,
      @NonNull ViewInternetBinding internetSubview, @NonNull FrameLayout internetView,
      @NonNull ConstraintLayout parentView, @NonNull ProgressBar progressView,
      @NonNull Button streamButton, @NonNull FrameLayout streamButtonContainer,
      @NonNull FrameLayout titleContainerView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.headerView = headerView;
    this.internetSubview = internetSubview;
    this.internetView = internetView;
    this.parentView = parentView;
    this.progressView = progressView;
    this.streamButton = streamButton;
    this.streamButtonContainer = streamButtonContainer;
    this.titleContainerView = titleContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching happens below so that bind
    // receives the inflated root and not the parent. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stream_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup. For example, with only the progress bar absent, the
    // message ends with com.alrivio.vow:id/progress_view.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Fetched as a plain View because HeaderViewBinding.bind does its own cast to FrameLayout
      // and its own child lookups.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the header lacks headerContained or title_text_view,
      // this call throws with that inner id, so the error can name a view inside the header
      // instead of one of this layout's own.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.internetSubview;
      View internetSubview = ViewBindings.findChildViewById(rootView, id);
      if (internetSubview == null) {
        break missingId;
      }
      ViewInternetBinding binding_internetSubview = ViewInternetBinding.bind(internetSubview);

      id = R.id.internet_view;
      FrameLayout internetView = ViewBindings.findChildViewById(rootView, id);
      if (internetView == null) {
        break missingId;
      }

      // The root is not among its own children, so findChildViewById could not return it; it is
      // taken by cast instead, and a root of another type throws ClassCastException here, before
      // the later lookups.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.stream_button;
      Button streamButton = ViewBindings.findChildViewById(rootView, id);
      if (streamButton == null) {
        break missingId;
      }

      id = R.id.stream_button_container;
      FrameLayout streamButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamButtonContainer == null) {
        break missingId;
      }

      id = R.id.titleContainerView;
      FrameLayout titleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerView == null) {
        break missingId;
      }

      return new FragmentStreamBaseBinding((ConstraintLayout) rootView, containerView,
          binding_headerView, binding_internetSubview, internetView, parentView, progressView,
          streamButton, streamButtonContainer, titleContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
