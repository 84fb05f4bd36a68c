/*
 * Binds the support_view layout: a ConstraintLayout root with two ConstraintLayout containers and
 * two ImageViews, each required. inflate creates the tree and bind finds the four children under
 * the root by id, building the binding only when every lookup succeeds. Callers reach the whole
 * tree through getRoot and each child through its final public field.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

@SuppressWarnings("unused")
public final class SupportViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ConstraintLayout whatsupContainer;

  @NonNull
  public final ImageView whatsupIcon;

  private SupportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailContainer, @NonNull ImageView emailIcon,
      @NonNull ConstraintLayout whatsupContainer, @NonNull ImageView whatsupIcon) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.whatsupContainer = whatsupContainer;
    this.whatsupIcon = whatsupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind rather than parent;
    // attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.support_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run email_container, email_icon, whatsup_container, whatsup_icon; if both email
    // views exist and whatsup_container does not, the exception names whatsup_container and
    // whatsup_icon is skipped.
    missingId: {
      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.whatsup_container;
      ConstraintLayout whatsupContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsupContainer == null) {
        break missingId;
      }

      id = R.id.whatsup_icon;
      ImageView whatsupIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsupIcon == null) {
        break missingId;
      }

      return new SupportViewBinding((ConstraintLayout) rootView, emailContainer, emailIcon,
          whatsupContainer, whatsupIcon);
    }
    // id is the last one assigned before the break, which is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
