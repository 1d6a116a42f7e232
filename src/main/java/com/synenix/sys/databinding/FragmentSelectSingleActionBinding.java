/*
 * Wraps the fragment_select_single_action layout: a LinearLayout root with a
 * SelectSingleActionView, the same menu and search views as the multiple-selection screen, a
 * ProgressBar, an empty-data ImageView, LinearLayout and TextView, and the TextViews tvBack and
 * tvChoose. inflate builds the tree and passes it to bind. bind finds all nine children by ID in a
 * fixed order and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.synenix.sys.model.action.widget.SelectSingleActionView;

public final class FragmentSelectSingleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectSingleActionView ActionContentView;

  @NonNull
  public final SelectActionMenuView ActionMenuView;

  @NonNull
  public final SelectActionSearchView ActionSearchView;

  /**
   * The field shares its type's simple name; Java keeps them apart by context, so ProgressBar
   * still resolves as the type in declarations.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * Private, so only bind creates instances, and only after all nine lookups returned non-null
   * views.
   */
  private FragmentSelectSingleActionBinding(@NonNull LinearLayout rootView,
      @NonNull SelectSingleActionView ActionContentView,
      @NonNull SelectActionMenuView ActionMenuView,
      @NonNull SelectActionSearchView ActionSearchView, @NonNull ProgressBar ProgressBar,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull TextView tvBack, @NonNull TextView tvChoose, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ActionContentView = ActionContentView;
    this.ActionMenuView = ActionMenuView;
    this.ActionSearchView = ActionSearchView;
    this.ProgressBar = ProgressBar;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.tvBack = tvBack;
    this.tvChoose = tvChoose;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSingleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build LayoutParams for the root. Attaching happens below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_single_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSingleActionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id at the view that was not found.
    // If tvBack is missing, the message names tvBack and tvChoose and tvEmptyData are never looked
    // up.
    missingId: {
      id = R.id.ActionContentView;
      // The ID here must sit on a SelectSingleActionView; a view of any other class makes the
      // assignment throw ClassCastException instead of breaking out.
      SelectSingleActionView ActionContentView = rootView.findViewById(id);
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

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentSelectSingleActionBinding((LinearLayout) rootView, ActionContentView,
          ActionMenuView, ActionSearchView, ProgressBar, ivEmptyData, layEmptyData, tvBack,
          tvChoose, tvEmptyData);
    }
    // Only reachable through a break; getResourceName yields the package:id/name string used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
