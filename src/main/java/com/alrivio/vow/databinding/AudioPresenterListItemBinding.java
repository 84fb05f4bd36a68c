/*
 * Holds typed references to the ten child views of the audio_presenter_list_item layout, with its
 * ConstraintLayout root, so callers read fields instead of looking views up again. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds every child by ID and gives
 * them all to the private constructor in one step. A binding therefore exists only when every view
 * was found, and all fields are final, so each binding stays tied to the one tree it was built
 * from.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrivio.vow.R;

public final class AudioPresenterListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which gives it back with its concrete ConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final RelativeLayout audioStateView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageviewPlayState;

  @NonNull
  public final LottieAnimationView lottieEqualizer;

  @NonNull
  public final ProgressBar startingProgress;

  @NonNull
  public final TextView textviewAudioTitle;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTotalText;

  private AudioPresenterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar audioProgress, @NonNull RelativeLayout audioStateView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageviewPlayState,
      @NonNull LottieAnimationView lottieEqualizer, @NonNull ProgressBar startingProgress,
      @NonNull TextView textviewAudioTitle, @NonNull TextView timeLeftText,
      @NonNull TextView timeText, @NonNull TextView timeTotalText) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
    this.audioStateView = audioStateView;
    this.containerView = containerView;
    this.imageviewPlayState = imageviewPlayState;
    this.lottieEqualizer = lottieEqualizer;
    this.startingProgress = startingProgress;
    this.textviewAudioTitle = textviewAudioTitle;
    this.timeLeftText = timeLeftText;
    this.timeText = timeText;
    this.timeTotalText = timeTotalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container; use the three-argument overload when the view will live inside a known
   * parent.
   */
  @NonNull
  public static AudioPresenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and attaches afterwards. Passing parent still lets the
   * inflater build matching layout params, and the returned value stays the inflated root rather
   * than the parent, which is what bind needs. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static AudioPresenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_presenter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order under rootView. If both time_text and time_total_text were absent,
   * only time_text would be named, because it is tried first. rootView itself must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static AudioPresenterListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.audio_state_view;
      RelativeLayout audioStateView = ViewBindings.findChildViewById(rootView, id);
      if (audioStateView == null) {
        break missingId;
      }

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageview_play_state;
      ImageView imageviewPlayState = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlayState == null) {
        break missingId;
      }

      id = R.id.lottie_equalizer;
      LottieAnimationView lottieEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (lottieEqualizer == null) {
        break missingId;
      }

      id = R.id.starting_progress;
      ProgressBar startingProgress = ViewBindings.findChildViewById(rootView, id);
      if (startingProgress == null) {
        break missingId;
      }

      id = R.id.textview_audio_title;
      TextView textviewAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAudioTitle == null) {
        break missingId;
      }

      id = R.id.time_left_text;
      TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_total_text;
      TextView timeTotalText = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalText == null) {
        break missingId;
      }

      return new AudioPresenterListItemBinding((ConstraintLayout) rootView, audioProgress,
          audioStateView, containerView, imageviewPlayState, lottieEqualizer, startingProgress,
          textviewAudioTitle, timeLeftText, timeText, timeTotalText);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
