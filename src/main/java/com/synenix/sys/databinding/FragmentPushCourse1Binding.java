/*
 * Wraps the fragment_push_course_1 layout, whose RelativeLayout root is the only view this binding
 * keeps. Both inflate calls build the tree and pass it to bind, and getRoot returns that root.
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

public final class FragmentPushCourse1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentPushCourse1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushCourse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushCourse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_push_course_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushCourse1Binding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only checks are this null test and the cast,
    // which requires a RelativeLayout root.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentPushCourse1Binding((RelativeLayout) rootView);
  }
}
