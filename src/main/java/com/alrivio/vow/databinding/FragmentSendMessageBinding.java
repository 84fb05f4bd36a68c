/*
 * Binds the send-message layout, rooted at a FrameLayout, to typed final fields so callers skip
 * repeated lookups. Either inflate overload creates the view tree and passes its root to bind.
 * bind finds the eleven named children and only then builds the instance; if any child is absent
 * it throws instead, so a returned binding never holds a null field. The instance keeps no state
 * beyond these view references.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentSendMessageBinding implements ViewBinding {
  /**
   * The inflated root is private and reached through getRoot, while the child views are public
   * final fields that callers read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageCounterTextView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageResultTextView;

  @NonNull
  public final ImageView messageSentImageView;

  @NonNull
  public final ConstraintLayout messageSentView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameCounterTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button sendMessageButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several parameters
   * share the TextView type, so a swapped argument would still compile; the order must match the
   * call in bind.
   */
  private FragmentSendMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageCounterTextView, @NonNull EditText messageEditText,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageResultTextView,
      @NonNull ImageView messageSentImageView, @NonNull ConstraintLayout messageSentView,
      @NonNull TextView messageTextView, @NonNull TextView nameCounterTextView,
      @NonNull EditText nameEditText, @NonNull TextView nameTextView,
      @NonNull Button sendMessageButton) {
    this.rootView = rootView;
    this.messageCounterTextView = messageCounterTextView;
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.messageResultTextView = messageResultTextView;
    this.messageSentImageView = messageSentImageView;
    this.messageSentView = messageSentView;
    this.messageTextView = messageTextView;
    this.nameCounterTextView = nameCounterTextView;
    this.nameEditText = nameEditText;
    this.nameTextView = nameTextView;
    this.sendMessageButton = sendMessageButton;
  }

  /**
   * Declared to return FrameLayout rather than View, so callers can use the root as a FrameLayout
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no
   * container to build layout parameters for.
   */
  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it; attaching is left
    // false and done below, because inflate with attaching would return the parent, and bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_send_message, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view in this order. Success returns inside the block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.message_counter_text_view;
      // findChildViewById searches rootView's children and their descendants, not rootView itself;
      // null means no view in the tree has this id.
      TextView messageCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageCounterTextView == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_result_text_view;
      TextView messageResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageResultTextView == null) {
        break missingId;
      }

      id = R.id.message_sent_image_view;
      ImageView messageSentImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageSentImageView == null) {
        break missingId;
      }

      id = R.id.message_sent_view;
      ConstraintLayout messageSentView = ViewBindings.findChildViewById(rootView, id);
      if (messageSentView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.name_counter_text_view;
      TextView nameCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCounterTextView == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSendMessageBinding((FrameLayout) rootView, messageCounterTextView,
          messageEditText, messageLayout, messageResultTextView, messageSentImageView,
          messageSentView, messageTextView, nameCounterTextView, nameEditText, nameTextView,
          sendMessageButton);
    }
    // Here id always names the view that was not found. The message carries its full resource
    // name, for example "com.alrivio.vow:id/message_edit_text" when the edit text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
