/*
 * Wraps the fragment_select_action layout: a LinearLayout root holding three custom views from the
 * action widget package, a ProgressBar, an empty-data group (an ImageView, a LinearLayout and a
 * TextView) and two more TextViews. inflate builds the tree and passes it to bind. bind finds all
 * nine children by ID in declaration order and constructs the binding only when every lookup
 * succeeds. The first missing ID ends the search and is named in a NullPointerException.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;
import com.synenix.sys.model.action.widget.SelectMultipleActionView;

public final class FragmentSelectActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectMultipleActionView ActionContentView;

  @NonNull
  public final SelectActionMenuView ActionMenuView;

  @NonNull
  public final SelectActionSearchView ActionSearchView;

  /**
   * This field's name matches its type's simple name; Java tells them apart by context, so the
   * type still resolves where a type is expected.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * null-checked there.
   */
  private FragmentSelectActionBinding(@NonNull LinearLayout rootView,
      @NonNull SelectMultipleActionView ActionContentView,
      @NonNull SelectActionMenuView ActionMenuView,
      @NonNull SelectActionSearchView ActionSearchView, @NonNull ProgressBar ProgressBar,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull TextView tvComplete, @NonNull TextView tvEmptyData, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.ActionContentView = ActionContentView;
    this.ActionMenuView = ActionMenuView;
    this.ActionSearchView = ActionSearchView;
    this.ProgressBar = ProgressBar;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.tvComplete = tvComplete;
    this.tvEmptyData = tvEmptyData;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's LayoutParams. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_select_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the unfound ID to the exception. For
    // example, if ProgressBar and everything before it resolve but ivEmptyData does not, the
    // message names ivEmptyData and the last four IDs are never searched.
    missingId: {
      id = R.id.ActionContentView;
      // findViewById returns its result cast to the declared variable type, so if this ID is on a
      // view of another class, ClassCastException is thrown on this line rather than null being
      // returned.
      SelectMultipleActionView ActionContentView = rootView.findViewById(id);
      if (ActionContentView == null) {
        break missingId;
      }

      id = R.id.ActionMenuView;
      SelectActionMenuView ActionMenuView = rootView.findViewById(id);
      if (ActionMenuView == null) {
        break missingId;
      }

      id = R.id.ActionSearchView;
      SelectActionSearchView ActionSearchView = rootView.findViewById(id);
      if (ActionSearchView == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root raises
      // ClassCastException.
      return new FragmentSelectActionBinding((LinearLayout) rootView, ActionContentView,
          ActionMenuView, ActionSearchView, ProgressBar, ivEmptyData, layEmptyData, tvComplete,
          tvEmptyData, tvGroup);
    }
    // Reached only after a break. getResourceName converts the int ID to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
