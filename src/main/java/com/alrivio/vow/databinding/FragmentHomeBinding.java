/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds four AppCompatButtons, two
 * TextViews and a Space. The inflate overloads build the tree and defer to bind, which requires
 * all seven views before the binding is created. The fields then give callers direct, typed access
 * for setting click listeners and text.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space takes room in the layout but draws nothing, so it only helps with positioning; bind
   * still treats it as required.
   */
  @NonNull
  public final Space contentView;

  @NonNull
  public final AppCompatButton joinAsPresenterButton;

  @NonNull
  public final AppCompatButton localButton;

  @NonNull
  public final AppCompatButton remoteButton;

  @NonNull
  public final TextView roomName;

  /**
   * R.id.subtitle also names a view in the audios_offline_fragment layout; because bind searches
   * only under the root it is given, each binding picks up its own view.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatButton translatorButton;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Space contentView,
      @NonNull AppCompatButton joinAsPresenterButton, @NonNull AppCompatButton localButton,
      @NonNull AppCompatButton remoteButton, @NonNull TextView roomName,
      @NonNull TextView subtitle, @NonNull AppCompatButton translatorButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.joinAsPresenterButton = joinAsPresenterButton;
    this.localButton = localButton;
    this.remoteButton = remoteButton;
    this.roomName = roomName;
    this.subtitle = subtitle;
    this.translatorButton = translatorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the layout root rather than parent reaches bind;
   * attachment, when requested, needs a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves content_view first and translator_button last. A root from a different layout that
   * lacks content_view fails at once with that ID in the message, before the cast is reached.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.content_view;
      Space contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.join_as_presenter_button;
      AppCompatButton joinAsPresenterButton = ViewBindings.findChildViewById(rootView, id);
      if (joinAsPresenterButton == null) {
        break missingId;
      }

      id = R.id.local_button;
      AppCompatButton localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.remote_button;
      AppCompatButton remoteButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteButton == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.translator_button;
      AppCompatButton translatorButton = ViewBindings.findChildViewById(rootView, id);
      if (translatorButton == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, contentView, joinAsPresenterButton,
          localButton, remoteButton, roomName, subtitle, translatorButton);
    }
    // id holds whichever lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
