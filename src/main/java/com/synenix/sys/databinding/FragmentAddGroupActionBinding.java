/*
 * Binds the fragment_add_group_action layout so that callers read its views as typed, final fields
 * and never look them up by ID themselves. Both inflate overloads inflate the layout and pass the
 * root to bind; callers that already hold an inflated root can call bind directly. bind finds all
 * eleven child views, then calls the private constructor. A binding object therefore exists only
 * when every view was found, and its fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.AddMultipleActionView;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;

public final class FragmentAddGroupActionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddMultipleActionView ActionContentView;

  @NonNull
  public final SelectActionMenuView ActionMenuView;

  @NonNull
  public final SelectActionSearchView ActionSearchView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final LinearLayout layTopView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvGroup;

  private FragmentAddGroupActionBinding(@NonNull LinearLayout rootView,
      @NonNull AddMultipleActionView ActionContentView,
      @NonNull SelectActionMenuView ActionMenuView,
      @NonNull SelectActionSearchView ActionSearchView, @NonNull ProgressBar ProgressBar,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull LinearLayout layTopView, @NonNull RecyclerView rcv, @NonNull TextView tvBack,
      @NonNull TextView tvEmptyData, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.ActionContentView = ActionContentView;
    this.ActionMenuView = ActionMenuView;
    this.ActionSearchView = ActionSearchView;
    this.ProgressBar = ProgressBar;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.layTopView = layTopView;
    this.rcv = rcv;
    this.tvBack = tvBack;
    this.tvEmptyData = tvEmptyData;
    this.tvGroup = tvGroup;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentAddGroupActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not parent;
    // parent only supplies layout params here. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_group_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and each one searches the whole tree under rootView. If two
   * views are missing, only the one checked first is named; for example, with both rcv and tvGroup
   * absent, bind stops at rcv.
   */
  @NonNull
  public static FragmentAddGroupActionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block ends in return, so the code after it runs only when a lookup breaks out, and id
    // then still holds the ID that failed.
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

      id = R.id.layTopView;
      LinearLayout layTopView = rootView.findViewById(id);
      if (layTopView == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      // The argument order must match the constructor's parameters; three TextViews sit next to
      // each other, so swapping two of them would still compile.
      return new FragmentAddGroupActionBinding((LinearLayout) rootView, ActionContentView,
          ActionMenuView, ActionSearchView, ProgressBar, ivEmptyData, layEmptyData, layTopView, rcv,
          tvBack, tvEmptyData, tvGroup);
    }
    // getResourceName returns the full resource name, in the form package:id/entry, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
