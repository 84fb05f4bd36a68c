/*
 * Binds the audio_presenter_fragment layout, a LinearLayout root whose descendants include a title
 * container, a presenter info container, message and listener label and value text views, three
 * dividers, a listen button, stream info and timer text, and a RecyclerView. inflate creates the
 * tree and passes its root to bind. bind resolves all thirteen child views in a fixed order and
 * returns a binding holding them plus the root. The first id that cannot be found ends binding
 * with a NullPointerException naming that resource, so the layout must define every one of these
 * ids.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class AudioPresenterFragmentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), which returns the LinearLayout type rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton listenImageButton;

  @NonNull
  public final TextView messagesLabelTextView;

  @NonNull
  public final TextView messagesValueTextView;

  @NonNull
  public final TextView noOfListenersLabelTextView;

  @NonNull
  public final TextView noOfListenersValueTextView;

  @NonNull
  public final ConstraintLayout presenterInfoContainer;

  @NonNull
  public final View presenterInfoDivider;

  @NonNull
  public final View presenterInfoDivider1;

  @NonNull
  public final View presenterInfoDivider2;

  /**
   * Binding only locates the RecyclerView; nothing in this class sets an adapter, so it shows no
   * items until a caller configures it.
   */
  @NonNull
  public final RecyclerView recyclerPopmapAudios;

  @NonNull
  public final TextView streamInfoView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final LinearLayout titleContainer;

  private AudioPresenterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton listenImageButton, @NonNull TextView messagesLabelTextView,
      @NonNull TextView messagesValueTextView, @NonNull TextView noOfListenersLabelTextView,
      @NonNull TextView noOfListenersValueTextView,
      @NonNull ConstraintLayout presenterInfoContainer, @NonNull View presenterInfoDivider,
      @NonNull View presenterInfoDivider1, @NonNull View presenterInfoDivider2,
      @NonNull RecyclerView recyclerPopmapAudios, @NonNull TextView streamInfoView,
      @NonNull TextView timerTextView, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.listenImageButton = listenImageButton;
    this.messagesLabelTextView = messagesLabelTextView;
    this.messagesValueTextView = messagesValueTextView;
    this.noOfListenersLabelTextView = noOfListenersLabelTextView;
    this.noOfListenersValueTextView = noOfListenersValueTextView;
    this.presenterInfoContainer = presenterInfoContainer;
    this.presenterInfoDivider = presenterInfoDivider;
    this.presenterInfoDivider1 = presenterInfoDivider1;
    this.presenterInfoDivider2 = presenterInfoDivider2;
    this.recyclerPopmapAudios = recyclerPopmapAudios;
    this.streamInfoView = streamInfoView;
    this.timerTextView = timerTextView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPresenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPresenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, is handed to bind; the parent only
    // informs the layout params. With attachToParent true, a non-null parent is required, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.audio_presenter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPresenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so any break leaves id pointing at the missing
    // view. For example, if the first eight views are found but presenter_info_divider2 is absent,
    // id holds R.id.presenter_info_divider2, and the recycler, stream info, timer and title
    // container lookups never run.
    missingId: {
      id = R.id.listen_image_button;
      ImageButton listenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listenImageButton == null) {
        break missingId;
      }

      id = R.id.messages_label_text_view;
      TextView messagesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabelTextView == null) {
        break missingId;
      }

      id = R.id.messages_value_text_view;
      TextView messagesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesValueTextView == null) {
        break missingId;
      }

      id = R.id.no_of_listeners_label_text_view;
      TextView noOfListenersLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfListenersLabelTextView == null) {
        break missingId;
      }

      id = R.id.no_of_listeners_value_text_view;
      TextView noOfListenersValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfListenersValueTextView == null) {
        break missingId;
      }

      id = R.id.presenter_info_container;
      ConstraintLayout presenterInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoContainer == null) {
        break missingId;
      }

      id = R.id.presenter_info_divider;
      // The three dividers are looked up as plain View, so a view of any type with these ids
      // satisfies the binding.
      View presenterInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoDivider == null) {
        break missingId;
      }

      id = R.id.presenter_info_divider1;
      View presenterInfoDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoDivider1 == null) {
        break missingId;
      }

      id = R.id.presenter_info_divider2;
      View presenterInfoDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoDivider2 == null) {
        break missingId;
      }

      id = R.id.recycler_popmap_audios;
      // findChildViewById returns a generic type, so the cast to RecyclerView happens at this
      // assignment; a view of another type with this id fails here with ClassCastException.
      RecyclerView recyclerPopmapAudios = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopmapAudios == null) {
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

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new AudioPresenterFragmentBinding((LinearLayout) rootView, listenImageButton,
          messagesLabelTextView, messagesValueTextView, noOfListenersLabelTextView,
          noOfListenersValueTextView, presenterInfoContainer, presenterInfoDivider,
          presenterInfoDivider1, presenterInfoDivider2, recyclerPopmapAudios, streamInfoView,
          timerTextView, titleContainer);
    }
    // getResourceName converts the stored id into its full resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
