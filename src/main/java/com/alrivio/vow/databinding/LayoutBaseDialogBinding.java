/*
 * Binds the layout_base_dialog layout, a ConstraintLayout with a title, a subtitle, two dividers,
 * cancel and create text views and a FrameLayout, into a holder of typed references. The inflate
 * overloads build the view tree and pass it to bind. bind resolves the seven children by id in
 * declaration order and throws, naming the first one absent. The root itself is only cast.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class LayoutBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView createTextView;

  /**
   * divider1 and divider2 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * This class only exposes viewContainer and adds no children to it; whatever fills it is done by
   * its callers.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private LayoutBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView createTextView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.createTextView = createTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.subTitle = subTitle;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id used is cancel_text_View, spelled with a capital V. That exact spelling must match
      // the layout, or bind throws naming it.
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The ConstraintLayout cast of the
      // root is the one step that can still fail, with ClassCastException.
      return new LayoutBaseDialogBinding((ConstraintLayout) rootView, cancelTextView, createTextView,
          divider1, divider2, subTitle, title, viewContainer);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
