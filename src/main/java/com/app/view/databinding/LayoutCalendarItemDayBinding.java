/*
 * Holds typed references into the layout_calendar_item_day layout. inflate builds the tree and
 * hands its root to bind, which finds tvDay by ID and stores it with the root. The root is kept
 * twice, as rootView and as layDay, so both fields point to one RelativeLayout.
 */
package com.app.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.R;

public final class LayoutCalendarItemDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(); bind fills it from the root view itself rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout layDay;

  @NonNull
  public final TextView tvDay;

  private LayoutCalendarItemDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layDay, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.layDay = layDay;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root itself. Attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarItemDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a RelativeLayout, before any child
      // lookup runs.
      RelativeLayout layDay = (RelativeLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new LayoutCalendarItemDayBinding((RelativeLayout) rootView, layDay, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
