/*
 * Binds the fragment_presenter layout to typed fields so callers reach each of its views without
 * repeated lookups. Callers either inflate the layout through inflate, which adds the new tree to
 * a parent only when asked and then hands it to bind, or pass an already-inflated tree straight to
 * bind. bind resolves every listed id under the root in a fixed order. Only when all are found
 * does it call the private constructor, which stores the root and each view in final fields. A
 * missing id stops the lookup at that point and raises an exception naming it.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrivio.vow.R;

/**
 * An instance exists only when every required view was found, so code holding one can read any
 * public field without a null check. The fields are final and keep pointing at the same view
 * objects for the binding's lifetime.
 */
public final class FragmentPresenterBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot; bind casts the
   * passed-in root to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is assigned exactly once in the constructor, from the matching
   * lookup in bind. Its declared type is the type that lookup expects for that id.
   */
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final LinearLayout audiosBottomSheet;

  @NonNull
  public final ConstraintLayout audiosContainer;

  @NonNull
  public final TextView audiosCount;

  @NonNull
  public final ImageView audiosIcon;

  /**
   * Holds the RecyclerView itself; no adapter or layout manager is set here, so the caller must
   * attach both before it shows items.
   */
  @NonNull
  public final RecyclerView audiosList;

  @NonNull
  public final ProgressBar audiosProgress;

  @NonNull
  public final TextView audiosTitle;

  @NonNull
  public final ImageView draggerAudios;

  @NonNull
  public final ImageView draggerMessages;

  @NonNull
  public final ImageView draggerSharedFile;

  @NonNull
  public final TextView earphonesView;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageButton listenImageButton;

  @NonNull
  public final TextView listenersCountText;

  @NonNull
  public final ImageView listenersIcon;

  /**
   * Typed as the Lottie library's animation view, so bind fails with a cast error if the view
   * under lottie_equalizer is any other class.
   */
  @NonNull
  public final LottieAnimationView lottieEqualizer;

  @NonNull
  public final LinearLayout messagesBottomSheet;

  @NonNull
  public final ConstraintLayout messagesContainer;

  @NonNull
  public final FrameLayout messagesContainerFrame;

  @NonNull
  public final TextView messagesCount;

  @NonNull
  public final ImageView messagesIcon;

  @NonNull
  public final RecyclerView messagesList;

  /**
   * Declared as plain View, so any view class placed under new_message_icon satisfies bind; only
   * View methods are available without a cast.
   */
  @NonNull
  public final View newMessageIcon;

  @NonNull
  public final TextView noMessagesTitle;

  @NonNull
  public final ConstraintLayout numListenersContainer;

  @NonNull
  public final ConstraintLayout playingAudioContainer;

  @NonNull
  public final TextView playingAudioTime;

  @NonNull
  public final TextView playingAudioTitle;

  @NonNull
  public final Button shareFileButton;

  @NonNull
  public final TextView shareFileView;

  @NonNull
  public final ImageView shareSharedFile;

  @NonNull
  public final ImageView sharedFileImage;

  @NonNull
  public final LinearLayout sharedImageBottomSheet;

  @NonNull
  public final TextView streamInfoView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleAudios;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleMessages;

  @NonNull
  public final TextView titleSharedFile;

  /**
   * The AppCompat seek bar type, so the view under volume_bar must be that class or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar volumeBar;

  /**
   * Private so that bind is the only way to build a binding, which keeps the non-null guarantee.
   * Many parameters share a type, such as the TextView ones, so swapping two of them in the call
   * from bind would still compile but point fields at the wrong views. The argument order there
   * must match this parameter list.
   */
  private FragmentPresenterBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView audioIcon,
      @NonNull LinearLayout audiosBottomSheet, @NonNull ConstraintLayout audiosContainer,
      @NonNull TextView audiosCount, @NonNull ImageView audiosIcon, @NonNull RecyclerView audiosList,
      @NonNull ProgressBar audiosProgress, @NonNull TextView audiosTitle,
      @NonNull ImageView draggerAudios, @NonNull ImageView draggerMessages,
      @NonNull ImageView draggerSharedFile, @NonNull TextView earphonesView,
      @NonNull ImageView emailIcon, @NonNull LinearLayout infoContainer,
      @NonNull ImageButton listenImageButton, @NonNull TextView listenersCountText,
      @NonNull ImageView listenersIcon, @NonNull LottieAnimationView lottieEqualizer,
      @NonNull LinearLayout messagesBottomSheet, @NonNull ConstraintLayout messagesContainer,
      @NonNull FrameLayout messagesContainerFrame, @NonNull TextView messagesCount,
      @NonNull ImageView messagesIcon, @NonNull RecyclerView messagesList,
      @NonNull View newMessageIcon, @NonNull TextView noMessagesTitle,
      @NonNull ConstraintLayout numListenersContainer,
      @NonNull ConstraintLayout playingAudioContainer, @NonNull TextView playingAudioTime,
      @NonNull TextView playingAudioTitle, @NonNull Button shareFileButton,
      @NonNull TextView shareFileView, @NonNull ImageView shareSharedFile,
      @NonNull ImageView sharedFileImage, @NonNull LinearLayout sharedImageBottomSheet,
      @NonNull TextView streamInfoView, @NonNull TextView timerTextView,
      @NonNull TextView titleAudios, @NonNull FrameLayout titleContainer,
      @NonNull TextView titleMessages, @NonNull TextView titleSharedFile,
      @NonNull AppCompatSeekBar volumeBar) {
    // Stores references only; no view is checked, copied or changed here, since bind has already
    // rejected nulls.
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.audiosBottomSheet = audiosBottomSheet;
    this.audiosContainer = audiosContainer;
    this.audiosCount = audiosCount;
    this.audiosIcon = audiosIcon;
    this.audiosList = audiosList;
    this.audiosProgress = audiosProgress;
    this.audiosTitle = audiosTitle;
    this.draggerAudios = draggerAudios;
    this.draggerMessages = draggerMessages;
    this.draggerSharedFile = draggerSharedFile;
    this.earphonesView = earphonesView;
    this.emailIcon = emailIcon;
    this.infoContainer = infoContainer;
    this.listenImageButton = listenImageButton;
    this.listenersCountText = listenersCountText;
    this.listenersIcon = listenersIcon;
    this.lottieEqualizer = lottieEqualizer;
    this.messagesBottomSheet = messagesBottomSheet;
    this.messagesContainer = messagesContainer;
    this.messagesContainerFrame = messagesContainerFrame;
    this.messagesCount = messagesCount;
    this.messagesIcon = messagesIcon;
    this.messagesList = messagesList;
    this.newMessageIcon = newMessageIcon;
    this.noMessagesTitle = noMessagesTitle;
    this.numListenersContainer = numListenersContainer;
    this.playingAudioContainer = playingAudioContainer;
    this.playingAudioTime = playingAudioTime;
    this.playingAudioTitle = playingAudioTitle;
    this.shareFileButton = shareFileButton;
    this.shareFileView = shareFileView;
    this.shareSharedFile = shareSharedFile;
    this.sharedFileImage = sharedFileImage;
    this.sharedImageBottomSheet = sharedImageBottomSheet;
    this.streamInfoView = streamInfoView;
    this.timerTextView = timerTextView;
    this.titleAudios = titleAudios;
    this.titleContainer = titleContainer;
    this.titleMessages = titleMessages;
    this.titleSharedFile = titleSharedFile;
    this.volumeBar = volumeBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params here. Attaching is
    // done separately so bind runs on the layout's own root, rather than on the parent that
    // inflate returns when it attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_presenter, parent, false);
    // Attaches only on request; a true flag with a null parent makes addView fail, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPresenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if audio_icon is found but audios_bottom_sheet is not, id still holds
    // R.id.audios_bottom_sheet when the break jumps past this block, and the later views are never
    // looked up. Only a complete pass reaches the return inside, so code after the block runs
    // solely for a missing view.
    missingId: {
      id = R.id.audio_icon;
      // The view's class is checked when the generic result is assigned, so an id present under a
      // different view class throws ClassCastException instead of breaking out.
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audios_bottom_sheet;
      LinearLayout audiosBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (audiosBottomSheet == null) {
        break missingId;
      }

      id = R.id.audios_container;
      ConstraintLayout audiosContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiosContainer == null) {
        break missingId;
      }

      id = R.id.audios_count;
      TextView audiosCount = ViewBindings.findChildViewById(rootView, id);
      if (audiosCount == null) {
        break missingId;
      }

      id = R.id.audios_icon;
      ImageView audiosIcon = ViewBindings.findChildViewById(rootView, id);
      if (audiosIcon == null) {
        break missingId;
      }

      id = R.id.audios_list;
      RecyclerView audiosList = ViewBindings.findChildViewById(rootView, id);
      if (audiosList == null) {
        break missingId;
      }

      id = R.id.audios_progress;
      ProgressBar audiosProgress = ViewBindings.findChildViewById(rootView, id);
      if (audiosProgress == null) {
        break missingId;
      }

      id = R.id.audios_title;
      TextView audiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (audiosTitle == null) {
        break missingId;
      }

      id = R.id.dragger_audios;
      ImageView draggerAudios = ViewBindings.findChildViewById(rootView, id);
      if (draggerAudios == null) {
        break missingId;
      }

      id = R.id.dragger_messages;
      ImageView draggerMessages = ViewBindings.findChildViewById(rootView, id);
      if (draggerMessages == null) {
        break missingId;
      }

      id = R.id.dragger_shared_file;
      ImageView draggerSharedFile = ViewBindings.findChildViewById(rootView, id);
      if (draggerSharedFile == null) {
        break missingId;
      }

      id = R.id.earphones_view;
      TextView earphonesView = ViewBindings.findChildViewById(rootView, id);
      if (earphonesView == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.listen_image_button;
      ImageButton listenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listenImageButton == null) {
        break missingId;
      }

      id = R.id.listeners_count_text;
      TextView listenersCountText = ViewBindings.findChildViewById(rootView, id);
      if (listenersCountText == null) {
        break missingId;
      }

      id = R.id.listeners_icon;
      ImageView listenersIcon = ViewBindings.findChildViewById(rootView, id);
      if (listenersIcon == null) {
        break missingId;
      }

      id = R.id.lottie_equalizer;
      LottieAnimationView lottieEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (lottieEqualizer == null) {
        break missingId;
      }

      id = R.id.messages_bottom_sheet;
      LinearLayout messagesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (messagesBottomSheet == null) {
        break missingId;
      }

      id = R.id.messages_container;
      ConstraintLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.messages_container_frame;
      FrameLayout messagesContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainerFrame == null) {
        break missingId;
      }

      id = R.id.messages_count;
      TextView messagesCount = ViewBindings.findChildViewById(rootView, id);
      if (messagesCount == null) {
        break missingId;
      }

      id = R.id.messages_icon;
      ImageView messagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesIcon == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.new_message_icon;
      View newMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIcon == null) {
        break missingId;
      }

      id = R.id.no_messages_title;
      TextView noMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesTitle == null) {
        break missingId;
      }

      id = R.id.num_listeners_container;
      ConstraintLayout numListenersContainer = ViewBindings.findChildViewById(rootView, id);
      if (numListenersContainer == null) {
        break missingId;
      }

      id = R.id.playing_audio_container;
      ConstraintLayout playingAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (playingAudioContainer == null) {
        break missingId;
      }

      id = R.id.playing_audio_time;
      TextView playingAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (playingAudioTime == null) {
        break missingId;
      }

      id = R.id.playing_audio_title;
      TextView playingAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingAudioTitle == null) {
        break missingId;
      }

      id = R.id.share_file_button;
      Button shareFileButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFileButton == null) {
        break missingId;
      }

      id = R.id.share_file_view;
      TextView shareFileView = ViewBindings.findChildViewById(rootView, id);
      if (shareFileView == null) {
        break missingId;
      }

      id = R.id.share_shared_file;
      ImageView shareSharedFile = ViewBindings.findChildViewById(rootView, id);
      if (shareSharedFile == null) {
        break missingId;
      }

      id = R.id.shared_file_image;
      ImageView sharedFileImage = ViewBindings.findChildViewById(rootView, id);
      if (sharedFileImage == null) {
        break missingId;
      }

      id = R.id.shared_image_bottom_sheet;
      LinearLayout sharedImageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (sharedImageBottomSheet == null) {
        break missingId;
      }

      id = R.id.stream_info_view;
      TextView streamInfoView = ViewBindings.findChildViewById(rootView, id);
      if (streamInfoView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.title_audios;
      TextView titleAudios = ViewBindings.findChildViewById(rootView, id);
      if (titleAudios == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_messages;
      TextView titleMessages = ViewBindings.findChildViewById(rootView, id);
      if (titleMessages == null) {
        break missingId;
      }

      id = R.id.title_shared_file;
      TextView titleSharedFile = ViewBindings.findChildViewById(rootView, id);
      if (titleSharedFile == null) {
        break missingId;
      }

      id = R.id.volume_bar;
      // Last required lookup; passing it is the only way to reach the constructor call below.
      AppCompatSeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed, so a root of another class
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentPresenterBinding((CoordinatorLayout) rootView, audioIcon,
          audiosBottomSheet, audiosContainer, audiosCount, audiosIcon, audiosList, audiosProgress,
          audiosTitle, draggerAudios, draggerMessages, draggerSharedFile, earphonesView, emailIcon,
          infoContainer, listenImageButton, listenersCountText, listenersIcon, lottieEqualizer,
          messagesBottomSheet, messagesContainer, messagesContainerFrame, messagesCount,
          messagesIcon, messagesList, newMessageIcon, noMessagesTitle, numListenersContainer,
          playingAudioContainer, playingAudioTime, playingAudioTitle, shareFileButton,
          shareFileView, shareSharedFile, sharedFileImage, sharedImageBottomSheet, streamInfoView,
          timerTextView, titleAudios, titleContainer, titleMessages, titleSharedFile, volumeBar);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry, so the message names the view. getResourceName throws its own
    // NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a missing view, so callers catching a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
