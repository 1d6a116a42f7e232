/*
 * Gives typed access to the action fragment layout: three custom action widgets, a progress bar,
 * and an empty-data group made of a LinearLayout with an image and a text. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. Bind resolves all
 * seven children before it builds the instance, so a returned binding never holds a null field.
 * Instances share nothing, and each one wraps the views of a single inflated tree.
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
import com.synenix.sys.model.action.widget.AddMultipleActionView;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;

public final class FragmentActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddMultipleActionView ActionContentView;

  @NonNull
  public final SelectActionMenuView ActionMenuView;

  @NonNull
  public final SelectActionSearchView ActionSearchView;

  /**
   * This field is named like its type. In this class, and for the local in bind, the simple name
   * ProgressBar in an expression resolves to the variable, so static members of the widget class
   * need its qualified name.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final TextView tvEmptyData;

  private FragmentActionBinding(@NonNull LinearLayout rootView,
      @NonNull AddMultipleActionView ActionContentView,
      @NonNull SelectActionMenuView ActionMenuView,
      @NonNull SelectActionSearchView ActionSearchView, @NonNull ProgressBar ProgressBar,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ActionContentView = ActionContentView;
    this.ActionMenuView = ActionMenuView;
    this.ActionSearchView = ActionSearchView;
    this.ProgressBar = ProgressBar;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_action, parent, false);
    if (attachToParent) {
      // addView uses the layout params that inflate built from parent, so the root keeps its
      // layout_ attributes. On this path parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the same error code below, with id still
    // set to the view that was being looked up.
    missingId: {
      id = R.id.ActionContentView;
      AddMultipleActionView ActionContentView = rootView.findViewById(id);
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

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The root must be a
      // LinearLayout, or the cast throws.
      return new FragmentActionBinding((LinearLayout) rootView, ActionContentView, ActionMenuView,
          ActionSearchView, ProgressBar, ivEmptyData, layEmptyData, tvEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
