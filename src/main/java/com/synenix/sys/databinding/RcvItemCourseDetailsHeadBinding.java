/*
 * Binds rcv_item_course_details_head, which has no child views looked up by ID, so the binding
 * holds only its RelativeLayout root. inflate builds the view and bind checks and casts it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

import java.util.Objects;

public final class RcvItemCourseDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RcvItemCourseDetailsHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCourseDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCourseDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the value bound; attaching, when requested, is
    // done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_course_details_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCourseDetailsHeadBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check: a null root throws NullPointerException
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new RcvItemCourseDetailsHeadBinding((RelativeLayout) rootView);
  }
}
