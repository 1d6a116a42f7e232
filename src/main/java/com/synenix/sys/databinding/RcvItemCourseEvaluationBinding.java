/*
 * Gives typed access to rcv_item_course_evaluation: an ImageView ivHeadUrl and three TextViews
 * under a RelativeLayout root. inflate creates the tree and delegates to bind. bind finds
 * ivHeadUrl, tvContent, tvDate and tvUserName in that order and returns a binding only if every
 * one is present; otherwise it throws, naming the first one missing.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemCourseEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserName;

  private RcvItemCourseEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadUrl, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadUrl = ivHeadUrl;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here so bind receives the layout root. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.rcv_item_course_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCourseEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its search, so if tvDate is not found the break leaves id at
    // R.id.tvDate.
    missingId: {
      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws otherwise, even though all four children
      // were found.
      return new RcvItemCourseEvaluationBinding((RelativeLayout) rootView, ivHeadUrl, tvContent,
          tvDate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
