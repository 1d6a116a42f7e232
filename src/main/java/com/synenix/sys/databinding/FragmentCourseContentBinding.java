/*
 * Wraps the course-content layout, a RelativeLayout root with one required TextView, tvCount. Each
 * inflate path ends in bind, which looks the TextView up and throws if it is missing.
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

public final class FragmentCourseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  private FragmentCourseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. The conditional addView is what
    // attaches the root.
    View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseContentBinding bind(@NonNull View rootView) {
    TextView tvCount = rootView.findViewById(R.id.tvCount);
    if (tvCount == null) {
      // The message carries the ID's resource name so that a layout lacking tvCount is easy to
      // identify.
      String missingId = rootView.getResources().getResourceName(R.id.tvCount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
    return new FragmentCourseContentBinding((RelativeLayout) rootView, tvCount);
  }
}
