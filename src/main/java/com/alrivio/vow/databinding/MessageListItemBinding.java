/*
 * Binds the message_list_item layout: a date, a favorite button, the message text and a name, all
 * under a ConstraintLayout root. The inflate overloads create the layout and pass it to bind. bind
 * looks up the four children in a fixed order and stops at the first missing one with an exception
 * that names it. receivedMessageLayout is not looked up; it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton favoriteImageButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout receivedMessageLayout;

  private MessageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageButton favoriteImageButton, @NonNull TextView messageTextView,
      @NonNull TextView nameTextView, @NonNull ConstraintLayout receivedMessageLayout) {
    this.rootView = rootView;
    this.date = date;
    this.favoriteImageButton = favoriteImageButton;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.receivedMessageLayout = receivedMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting LayoutParams; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which missing id is reported: date first, then the favorite
      // button, the message text and the name.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.favorite_image_button;
      ImageButton favoriteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root serves as this view, so no lookup or null check is needed; a root of another type
      // throws ClassCastException here.
      ConstraintLayout receivedMessageLayout = (ConstraintLayout) rootView;

      return new MessageListItemBinding((ConstraintLayout) rootView, date, favoriteImageButton,
          messageTextView, nameTextView, receivedMessageLayout);
    }
    // With the date and favorite button found but no message text, id is message_text_view, and
    // the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
