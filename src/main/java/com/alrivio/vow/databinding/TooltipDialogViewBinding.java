/*
 * Binds the tooltip_dialog_view layout, exposing its RelativeLayout root, eight required children
 * found by id, and the root once more as tooltipDialogParent. The three-argument inflate builds
 * the tree and calls bind, which checks each child in turn and builds the binding only after all
 * eight are present. The children are five TextViews, an ImageView, a ConstraintLayout and a
 * TriangleView, each assigned to a variable of that type, so a view of another type under one of
 * these ids fails at its assignment.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;
import com.alrivio.vow.views.TriangleView;

@SuppressWarnings("unused")
public final class TooltipDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tooltipArrow;

  @NonNull
  public final ConstraintLayout tooltipDialogDetails;

  /**
   * Same object as rootView, set in bind from the cast root rather than by an id search.
   */
  @NonNull
  public final RelativeLayout tooltipDialogParent;

  @NonNull
  public final TextView tooltipDismiss;

  @NonNull
  public final TextView tooltipNext;

  @NonNull
  public final TextView tooltipNumber;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView tooltipTitle;

  @NonNull
  public final TriangleView tooltipTriangle;

  /**
   * Ten parameters in field order; bind passes rootView twice, once as the root and once as
   * tooltipDialogParent.
   */
  private TooltipDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tooltipArrow, @NonNull ConstraintLayout tooltipDialogDetails,
      @NonNull RelativeLayout tooltipDialogParent, @NonNull TextView tooltipDismiss,
      @NonNull TextView tooltipNext, @NonNull TextView tooltipNumber, @NonNull TextView tooltipText,
      @NonNull TextView tooltipTitle, @NonNull TriangleView tooltipTriangle) {
    this.rootView = rootView;
    this.tooltipArrow = tooltipArrow;
    this.tooltipDialogDetails = tooltipDialogDetails;
    this.tooltipDialogParent = tooltipDialogParent;
    this.tooltipDismiss = tooltipDismiss;
    this.tooltipNext = tooltipNext;
    this.tooltipNumber = tooltipNumber;
    this.tooltipText = tooltipText;
    this.tooltipTitle = tooltipTitle;
    this.tooltipTriangle = tooltipTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the tooltip root for bind; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.tooltip_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order tooltip_arrow, tooltip_dialog_details, tooltip_dismiss,
    // tooltip_next, tooltip_number, tooltip_text, tooltip_title, tooltip_triangle; with the first
    // four found and tooltip_number absent, the exception names tooltip_number and the last three
    // are not searched.
    missingId: {
      id = R.id.tooltip_arrow;
      ImageView tooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_dialog_details;
      ConstraintLayout tooltipDialogDetails = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDialogDetails == null) {
        break missingId;
      }

      // No lookup for the root: it is cast and reused, and a root of another type throws
      // ClassCastException here before tooltip_dismiss is tried.
      RelativeLayout tooltipDialogParent = (RelativeLayout) rootView;

      id = R.id.tooltip_dismiss;
      TextView tooltipDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDismiss == null) {
        break missingId;
      }

      id = R.id.tooltip_next;
      TextView tooltipNext = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNext == null) {
        break missingId;
      }

      id = R.id.tooltip_number;
      TextView tooltipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNumber == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_triangle;
      TriangleView tooltipTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTriangle == null) {
        break missingId;
      }

      return new TooltipDialogViewBinding((RelativeLayout) rootView, tooltipArrow,
          tooltipDialogDetails, tooltipDialogParent, tooltipDismiss, tooltipNext, tooltipNumber,
          tooltipText, tooltipTitle, tooltipTriangle);
    }
    // id is the value set just before the failed lookup; getResourceName gives it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
