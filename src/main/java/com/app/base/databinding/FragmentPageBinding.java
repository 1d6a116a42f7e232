/*
 * Wraps the fragment_page layout, whose root is itself the ViewPager exposed as viewPager. The
 * inflate overloads build the view and pass it to bind. bind checks the root for null and casts
 * it, with no child lookups.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.base.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPageBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    // A true attachToParent adds the view by hand, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // A null rootView throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager and the root are the same object; another root type throws ClassCastException.
    ViewPager viewPager = (ViewPager) rootView;

    return new FragmentPageBinding((ViewPager) rootView, viewPager);
  }
}
