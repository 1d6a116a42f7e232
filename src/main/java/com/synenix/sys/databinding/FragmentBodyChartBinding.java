/*
 * Binds the fragment_body_chart layout: a RelativeLayout root plus six children (a LinearLayout,
 * an RxChartLineView, an RxHorizontalScrollView and three TextViews). The inflate overloads create
 * the layout and hand its root to bind; bind can also be called on a root the caller already
 * holds. bind looks up each child, builds the binding only when all were found, and otherwise
 * throws an exception that names the first missing ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.synenix.sys.R;

public final class FragmentBodyChartBinding implements ViewBinding {
  /**
   * getRoot exposes this root as a RelativeLayout; the cast in bind fails if the layout's top
   * element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layNoData;

  @NonNull
  public final RxChartLineView lineView;

  @NonNull
  public final RxHorizontalScrollView scrollView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only through bind, after all six views were found, so no field is ever null.
   */
  private FragmentBodyChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layNoData, @NonNull RxChartLineView lineView,
      @NonNull RxHorizontalScrollView scrollView, @NonNull TextView tvChoose,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layNoData = layNoData;
    this.lineView = lineView;
    this.scrollView = scrollView;
    this.tvChoose = tvChoose;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root instead of parent; parent
    // still provides layout params, and addView attaches the root when attachToParent is set. That
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_body_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The return at the end of this block runs only if every lookup succeeds; a failed lookup
    // breaks out with id set to that view's ID. The chart and scroll-view locals are cast to their
    // library types, so an element of another type with the same ID throws ClassCastException
    // rather than the missing-view exception.
    missingId: {
      id = R.id.layNoData;
      LinearLayout layNoData = rootView.findViewById(id);
      if (layNoData == null) {
        break missingId;
      }

      id = R.id.lineView;
      RxChartLineView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      RxHorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; tvChoose, tvDate and tvName share a type, so
      // mixing them up would compile but bind the wrong fields.
      return new FragmentBodyChartBinding((RelativeLayout) rootView, layNoData, lineView,
          scrollView, tvChoose, tvDate, tvName);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
