/*
 * Wraps the layout_calendar_title layout so callers get its two ImageViews and its TextView
 * without doing their own lookups. inflate turns the layout into views and passes the root to
 * bind, which can also take a view inflated elsewhere. bind finds the three children in order. It
 * either returns a holder with all of them or throws naming the first one absent.
 */
package com.app.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.R;

public final class LayoutCalendarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final TextView tvYearAndMonth;

  private LayoutCalendarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull TextView tvYearAndMonth) {
    this.rootView = rootView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvYearAndMonth = tvYearAndMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not parent; the manual addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_calendar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a failed lookup it still holds the failed ID.
    // For example, if ivNextMonth is found but ivPreviousMonth is not, the break leaves id at
    // R.id.ivPreviousMonth and tvYearAndMonth is never searched.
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

      id = R.id.tvYearAndMonth;
      TextView tvYearAndMonth = rootView.findViewById(id);
      if (tvYearAndMonth == null) {
        break missingId;
      }

      return new LayoutCalendarTitleBinding((LinearLayout) rootView, ivNextMonth, ivPreviousMonth,
          tvYearAndMonth);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
