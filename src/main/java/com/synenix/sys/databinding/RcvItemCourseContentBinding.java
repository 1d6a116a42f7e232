/*
 * Exposes the four TextViews of rcv_item_course_content under a RelativeLayout root. Callers
 * either inflate, which builds the tree and passes it to bind, or call bind on a view they already
 * hold. bind checks tvContent, tvDuration, tvTitle and tvVideoStatus in that order and stops at
 * the first that is missing.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemCourseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoStatus;

  private RcvItemCourseContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle, @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so nothing is attached and no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below, so the value given to bind
    // is always the inflated root.
    View root = inflater.inflate(R.layout.rcv_item_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCourseContentBinding bind(@NonNull View rootView) {
    int id;
    // If, say, tvTitle is missing, the break leaves id at R.id.tvTitle and tvVideoStatus is never
    // looked up.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      return new RcvItemCourseContentBinding((RelativeLayout) rootView, tvContent, tvDuration,
          tvTitle, tvVideoStatus);
    }
    // Builds the message from the last id tried, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
