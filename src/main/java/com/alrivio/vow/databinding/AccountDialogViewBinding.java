/*
 * Gives typed access to the six views of the account_dialog_view layout: cancel and create text
 * views, two dividers, the selected-language text and the title. inflate builds the layout and
 * always ends in bind. bind finds each view under the root in a fixed order, then either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class AccountDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView createTextView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView selectedLanguageView;

  @NonNull
  public final TextView title;

  private AccountDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView createTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView selectedLanguageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.createTextView = createTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.selectedLanguageView = selectedLanguageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, which is
    // what bind needs. attachToParent is applied afterwards with addView, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.account_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit: every lookup writes its id first, so breaking
    // out leaves id set to the missing view. If cancel_text_View and create_text_view are present
    // but divider1 is absent, the lookups stop there, and divider2, selectedLanguageView and title
    // are never searched.
    missingId: {
      id = R.id.cancel_text_View;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.create_text_view;
      TextView createTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTextView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.selectedLanguageView;
      TextView selectedLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new AccountDialogViewBinding((ConstraintLayout) rootView, cancelTextView,
          createTextView, divider1, divider2, selectedLanguageView, title);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
