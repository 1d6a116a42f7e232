/*
 * Holds typed references to the views of the layout_calendar layout: a LinearLayout root, two
 * ImageView arrows, a TextView and a ViewPager. The inflate overloads create the view tree and
 * pass its root to bind, which can also be called directly on an inflated root. bind finds the
 * four children by ID in a fixed order and fails on the first one absent. A returned binding
 * therefore has every field set and keeps the root for getRoot.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.library.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager viewPager;

  private LayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull TextView tvDate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which bind
    // needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // Each lookup that returns null breaks here with id unchanged, so the code after the block
    // reports that ID; all four found means the binding is returned inside the block.
    missingId: {
      id = R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreviousMonth;
      ImageView ivPreviousMonth = rootView.findViewById(id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a different root class throws
      // ClassCastException.
      return new LayoutCalendarBinding((LinearLayout) rootView, ivNextMonth, ivPreviousMonth,
          tvDate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
