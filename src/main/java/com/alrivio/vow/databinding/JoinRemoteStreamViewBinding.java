/*
 * Binds the join_remote_stream_view layout, a LinearLayout holding a container, a dash label, a
 * join button and six AppCompatEditText fields named symbol1 to symbol6, into one holder of typed
 * references. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent. streamPasswordView is
 * not looked up: it is the root itself.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class JoinRemoteStreamViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dashTextView;

  @NonNull
  public final Button joinStreamButton;

  /**
   * Not a separate child. bind assigns the root LinearLayout here, so this field and getRoot()
   * refer to one view.
   */
  @NonNull
  public final LinearLayout streamPasswordView;

  @NonNull
  public final AppCompatEditText symbol1EditText;

  @NonNull
  public final AppCompatEditText symbol2EditText;

  @NonNull
  public final AppCompatEditText symbol3EditText;

  @NonNull
  public final AppCompatEditText symbol4EditText;

  @NonNull
  public final AppCompatEditText symbol5EditText;

  @NonNull
  public final AppCompatEditText symbol6EditText;

  private JoinRemoteStreamViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView dashTextView,
      @NonNull Button joinStreamButton, @NonNull LinearLayout streamPasswordView,
      @NonNull AppCompatEditText symbol1EditText, @NonNull AppCompatEditText symbol2EditText,
      @NonNull AppCompatEditText symbol3EditText, @NonNull AppCompatEditText symbol4EditText,
      @NonNull AppCompatEditText symbol5EditText, @NonNull AppCompatEditText symbol6EditText) {
    this.rootView = rootView;
    this.container = container;
    this.dashTextView = dashTextView;
    this.joinStreamButton = joinStreamButton;
    this.streamPasswordView = streamPasswordView;
    this.symbol1EditText = symbol1EditText;
    this.symbol2EditText = symbol2EditText;
    this.symbol3EditText = symbol3EditText;
    this.symbol4EditText = symbol4EditText;
    this.symbol5EditText = symbol5EditText;
    this.symbol6EditText = symbol6EditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinRemoteStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinRemoteStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done by addView below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.join_remote_stream_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinRemoteStreamViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the next id in id before its lookup, so a break leaves id naming the view
    // that failed. For example, if symbol4_edit_text is absent, symbols 1 to 3 are found first, id
    // then holds R.id.symbol4_edit_text, and the exception names it.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the children below rootView and returns null when none carries
      // the id. The check below turns that null into a break.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dash_text_view;
      TextView dashTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashTextView == null) {
        break missingId;
      }

      id = R.id.join_stream_button;
      Button joinStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (joinStreamButton == null) {
        break missingId;
      }

      // No lookup and no change to id here; the root is only cast. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout streamPasswordView = (LinearLayout) rootView;

      id = R.id.symbol1_edit_text;
      AppCompatEditText symbol1EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol1EditText == null) {
        break missingId;
      }

      id = R.id.symbol2_edit_text;
      AppCompatEditText symbol2EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol2EditText == null) {
        break missingId;
      }

      id = R.id.symbol3_edit_text;
      AppCompatEditText symbol3EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol3EditText == null) {
        break missingId;
      }

      id = R.id.symbol4_edit_text;
      AppCompatEditText symbol4EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol4EditText == null) {
        break missingId;
      }

      id = R.id.symbol5_edit_text;
      AppCompatEditText symbol5EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol5EditText == null) {
        break missingId;
      }

      id = R.id.symbol6_edit_text;
      AppCompatEditText symbol6EditText = ViewBindings.findChildViewById(rootView, id);
      if (symbol6EditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast again to fill the
      // rootView field.
      return new JoinRemoteStreamViewBinding((LinearLayout) rootView, container, dashTextView,
          joinStreamButton, streamPasswordView, symbol1EditText, symbol2EditText, symbol3EditText,
          symbol4EditText, symbol5EditText, symbol6EditText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
