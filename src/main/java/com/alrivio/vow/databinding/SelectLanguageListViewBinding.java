/*
 * Binds the select_language_list_view layout: a LinearLayout root with a ListView, an EditText and
 * a TextView, all required and exposed as final public fields. inflate builds the layout and
 * passes its root to bind; bind can also wrap a view tree inflated elsewhere, as long as its root
 * is a LinearLayout holding those three ids. Any missing id stops bind with a NullPointerException
 * carrying that id's resource name.
 */
package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

@SuppressWarnings("unused")
public final class SelectLanguageListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView languagesListView;

  @NonNull
  public final EditText selectLanguageEditText;

  @NonNull
  public final TextView selectLanguageList;

  private SelectLanguageListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView languagesListView, @NonNull EditText selectLanguageEditText,
      @NonNull TextView selectLanguageList) {
    this.rootView = rootView;
    this.languagesListView = languagesListView;
    this.selectLanguageEditText = selectLanguageEditText;
    this.selectLanguageList = selectLanguageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_language_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that failed; with
    // languages_list_view found and select_language_edit_text missing, the message names
    // select_language_edit_text.
    missingId: {
      id = R.id.languages_list_view;
      ListView languagesListView = ViewBindings.findChildViewById(rootView, id);
      if (languagesListView == null) {
        break missingId;
      }

      id = R.id.select_language_edit_text;
      EditText selectLanguageEditText = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageEditText == null) {
        break missingId;
      }

      id = R.id.selectLanguageList;
      TextView selectLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageList == null) {
        break missingId;
      }

      return new SelectLanguageListViewBinding((LinearLayout) rootView, languagesListView,
          selectLanguageEditText, selectLanguageList);
    }
    // getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
