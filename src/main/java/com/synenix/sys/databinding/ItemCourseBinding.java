/*
 * Binds the item_course layout, whose root view is itself an RxButton, so no child lookup is
 * needed and bind cannot fail on a missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ItemCourseBinding implements ViewBinding {
  private final RxButton rootView;

  public final RxButton btnAddCourse;

  private ItemCourseBinding(RxButton rootView, RxButton btnAddCourse) {
    this.rootView = rootView;
    this.btnAddCourse = btnAddCourse;
  }

  @Override
  public RxButton getRoot() {
    return rootView;
  }

  public static ItemCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCourseBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root, so btnAddCourse and the value from getRoot are the same object; a
    // root of another type throws ClassCastException here.
    RxButton btnAddCourse = (RxButton) rootView;

    return new ItemCourseBinding((RxButton) rootView, btnAddCourse);
  }
}
