/*
 * Exposes the seven views of the fragment_account layout as final fields under a ConstraintLayout
 * root: a RecyclerView, a ProgressBar, a nested ConstraintLayout, a FrameLayout, a Button, a
 * TextView and a Guideline. Inflation hands the root to bind, which checks for all seven children
 * before the private constructor stores them, so no field is null once a binding exists.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final Button createAccountButton;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself;
   * it is still required, so bind fails if its ID is absent.
   */
  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final RecyclerView listView;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView; bind finds it by ID like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout noTranslatorsContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView translatorsTextView;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull Button createAccountButton,
      @NonNull Guideline horizontalGuide, @NonNull RecyclerView listView,
      @NonNull ConstraintLayout noTranslatorsContainer, @NonNull ProgressBar progressView,
      @NonNull TextView translatorsTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.createAccountButton = createAccountButton;
    this.horizontalGuide = horizontalGuide;
    this.listView = listView;
    this.noTranslatorsContainer = noTranslatorsContainer;
    this.progressView = progressView;
    this.translatorsTextView = translatorsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; otherwise the inflated root is
   * returned bound, whether or not it was attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven IDs in field order. If bottom_view and list_view were both absent, the
   * exception would name only bottom_view, since it is tried first. Success also needs the root to
   * be a ConstraintLayout.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.horizontal_guide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_translators_container;
      ConstraintLayout noTranslatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTranslatorsContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.translators_text_view;
      TextView translatorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (translatorsTextView == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ConstraintLayout) rootView, bottomView, createAccountButton,
          horizontalGuide, listView, noTranslatorsContainer, progressView, translatorsTextView);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
