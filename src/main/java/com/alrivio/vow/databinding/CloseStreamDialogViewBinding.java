/*
 * Wraps the close_stream_dialog_view layout, a ConstraintLayout root with a single CheckBox, and
 * gives callers the checkbox as a field once bind confirms that it exists.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class CloseStreamDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox clearHistoryCheckbox;

  private CloseStreamDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox clearHistoryCheckbox) {
    this.rootView = rootView;
    this.clearHistoryCheckbox = clearHistoryCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseStreamDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own, then attaches to parent
   * only if asked; parent must be non-null in that case.
   */
  @NonNull
  public static CloseStreamDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_stream_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the labelled block has two outcomes: the checkbox is found and the
   * binding is returned, or control falls through to the throw naming clear_history_checkbox.
   */
  @NonNull
  public static CloseStreamDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_history_checkbox;
      CheckBox clearHistoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryCheckbox == null) {
        break missingId;
      }

      return new CloseStreamDialogViewBinding((ConstraintLayout) rootView, clearHistoryCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
