/*
 * Binds a LinearLayout-rooted layout holding two chart widgets, RxCountView and nowRxChartBarView,
 * plus four TextViews. inflate loads the layout resource and passes the tree to bind, which
 * resolves six ids in order and throws on the first missing one. Every field is set once in the
 * private constructor and never reassigned.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.chart.widget.RxChartBarView;
import com.app.chart.widget.RxCountView;
import com.synenix.sys.R;

public final class LayoutReportCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its type RxCountView. Within this class, a bare RxCountView in
   * an expression refers to the field, while in a declaration it names the type.
   */
  @NonNull
  public final RxCountView RxCountView;

  @NonNull
  public final RxChartBarView nowRxChartBarView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvYear;

  private LayoutReportCountBinding(@NonNull LinearLayout rootView,
      @NonNull RxCountView RxCountView, @NonNull RxChartBarView nowRxChartBarView,
      @NonNull TextView tvCount, @NonNull TextView tvTotalTime, @NonNull TextView tvTotalWeight,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.RxCountView = RxCountView;
    this.nowRxChartBarView = nowRxChartBarView;
    this.tvCount = tvCount;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalWeight = tvTotalWeight;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order RxCountView, nowRxChartBarView, then the four TextViews. A tree
    // lacking both tvCount and tvYear reports tvCount, because the break leaves at the first
    // failure.
    missingId: {
      id = R.id.RxCountView;
      // From this declaration on, RxCountView in an expression within the block means this local,
      // not the class.
      RxCountView RxCountView = rootView.findViewById(id);
      if (RxCountView == null) {
        break missingId;
      }

      id = R.id.nowRxChartBarView;
      RxChartBarView nowRxChartBarView = rootView.findViewById(id);
      if (nowRxChartBarView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // findViewById's generic return is cast at each assignment above. A view that has the right
      // id but a different class throws ClassCastException there, before this line is reached.
      return new LayoutReportCountBinding((LinearLayout) rootView, RxCountView, nowRxChartBarView,
          tvCount, tvTotalTime, tvTotalWeight, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
