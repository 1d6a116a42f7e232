/*
 * Holds typed references into the layout_calendar_week layout. These are the root LinearLayout,
 * also exposed as layWeek, and seven TextViews with IDs week_00 through week_06. inflate builds
 * the tree and hands its root to bind. bind looks the seven views up in ID order and returns a
 * holder only once all are found. Code that works on the seven views reads them as separate
 * fields, since no array or list groups them.
 */
package com.app.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.R;

public final class LayoutCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout layWeek;

  /**
   * Fields week00 to week06 map to IDs week_00 to week_06; the field names drop the underscore.
   */
  @NonNull
  public final TextView week00;

  @NonNull
  public final TextView week01;

  @NonNull
  public final TextView week02;

  @NonNull
  public final TextView week03;

  @NonNull
  public final TextView week04;

  @NonNull
  public final TextView week05;

  @NonNull
  public final TextView week06;

  private LayoutCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layWeek, @NonNull TextView week00, @NonNull TextView week01,
      @NonNull TextView week02, @NonNull TextView week03, @NonNull TextView week04,
      @NonNull TextView week05, @NonNull TextView week06) {
    this.rootView = rootView;
    this.layWeek = layWeek;
    this.week00 = week00;
    this.week01 = week01;
    this.week02 = week02;
    this.week03 = week03;
    this.week04 = week04;
    this.week05 = week05;
    this.week06 = week06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. addView attaches it afterwards,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is searched.
      LinearLayout layWeek = (LinearLayout) rootView;

      // Each lookup overwrites id first. If week_04 is missing, the break leaves id at
      // R.id.week_04, and week_05 and week_06 are not searched.
      id = R.id.week_00;
      TextView week00 = rootView.findViewById(id);
      if (week00 == null) {
        break missingId;
      }

      id = R.id.week_01;
      TextView week01 = rootView.findViewById(id);
      if (week01 == null) {
        break missingId;
      }

      id = R.id.week_02;
      TextView week02 = rootView.findViewById(id);
      if (week02 == null) {
        break missingId;
      }

      id = R.id.week_03;
      TextView week03 = rootView.findViewById(id);
      if (week03 == null) {
        break missingId;
      }

      id = R.id.week_04;
      TextView week04 = rootView.findViewById(id);
      if (week04 == null) {
        break missingId;
      }

      id = R.id.week_05;
      TextView week05 = rootView.findViewById(id);
      if (week05 == null) {
        break missingId;
      }

      id = R.id.week_06;
      TextView week06 = rootView.findViewById(id);
      if (week06 == null) {
        break missingId;
      }

      return new LayoutCalendarWeekBinding((LinearLayout) rootView, layWeek, week00, week01, week02,
          week03, week04, week05, week06);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
