/*
 * Binds the assist-action screen's views, inflated from R.layout.activity_assist_action, to final
 * fields of a holder whose root is a LinearLayout. inflate builds the tree and forwards the root
 * to bind, which finds each of the eight child views by ID and fails on the first absent one.
 * Nothing is cached between calls, so each bind runs fresh lookups and returns a new holder.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityAssistActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvAssistAction;

  @NonNull
  public final RecyclerView rcvSetRM;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvActionInstructions;

  @NonNull
  public final RxButton tvCompleteSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPerch;

  private ActivityAssistActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvAssistAction, @NonNull RecyclerView rcvSetRM,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvActionInstructions,
      @NonNull RxButton tvCompleteSet, @NonNull TextView tvTitle, @NonNull View vPerch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvAssistAction = rcvAssistAction;
    this.rcvSetRM = rcvSetRM;
    this.scrollView = scrollView;
    this.tvActionInstructions = tvActionInstructions;
    this.tvCompleteSet = tvCompleteSet;
    this.tvTitle = tvTitle;
    this.vPerch = vPerch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false here, and attaching is done separately, so the returned view is
    // the layout root that bind expects and not the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_assist_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistActionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id left at the ID just searched; for example, a missing
    // rcvSetRM leaves id equal to R.id.rcvSetRM.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvAssistAction;
      RecyclerView rcvAssistAction = rootView.findViewById(id);
      if (rcvAssistAction == null) {
        break missingId;
      }

      id = R.id.rcvSetRM;
      RecyclerView rcvSetRM = rootView.findViewById(id);
      if (rcvSetRM == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvActionInstructions;
      TextView tvActionInstructions = rootView.findViewById(id);
      if (tvActionInstructions == null) {
        break missingId;
      }

      id = R.id.tvCompleteSet;
      // Typed as RxButton, so a view of another class with this ID would throw ClassCastException
      // at this assignment.
      RxButton tvCompleteSet = rootView.findViewById(id);
      if (tvCompleteSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPerch;
      // Declared as plain View, so a widget of any class with this ID is accepted.
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      return new ActivityAssistActionBinding((LinearLayout) rootView, ivBack, rcvAssistAction,
          rcvSetRM, scrollView, tvActionInstructions, tvCompleteSet, tvTitle, vPerch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
