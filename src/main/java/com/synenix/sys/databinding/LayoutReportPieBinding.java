/*
 * Wraps a pie-chart report layout whose LinearLayout root holds a title text, a nested
 * LinearLayout and three chart widgets from com.app.chart.widget. The inflate overloads create the
 * root and hand it to bind. bind resolves the five children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.app.chart.widget.RxChatPieMarkView;
import com.app.chart.widget.RxChatPieSideView;
import com.app.chart.widget.RxChatPieView;
import com.synenix.sys.R;

public final class LayoutReportPieBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layPieChartContainer;

@NonNull
public final LinearLayout monthChatPieView;

@NonNull
public final RxChatPieMarkView pieMarkView;

@NonNull
public final RxChatPieView pieView;

@NonNull
public final RxChatPieSideView sideView;

@NonNull
public final TextView tvTitle;

private LayoutReportPieBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout layPieChartContainer, @NonNull LinearLayout monthChatPieView,
    @NonNull RxChatPieMarkView pieMarkView, @NonNull RxChatPieView pieView,
    @NonNull RxChatPieSideView sideView, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.layPieChartContainer = layPieChartContainer;
  this.monthChatPieView = monthChatPieView;
  this.pieMarkView = pieMarkView;
  this.pieView = pieView;
  this.sideView = sideView;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReportPieBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReportPieBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent without attaching gives the root the parent's layout params, and
  // attaching is left to the check below.
  View root = inflater.inflate(R.layout.layout_report_pie, parent, false);
  // parent must be non-null when attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReportPieBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  missingId: {
    // The container field is the root itself, taken before any lookup. A root that is not a
    // LinearLayout therefore fails here with ClassCastException rather than with the missing-view
    // message.
    LinearLayout layPieChartContainer = (LinearLayout) rootView;

    id = R.id.monthChatPieView;
    LinearLayout monthChatPieView = rootView.findViewById(id);
    if (monthChatPieView == null) {
      break missingId;
    }

    id = R.id.pieMarkView;
    RxChatPieMarkView pieMarkView = rootView.findViewById(id);
    if (pieMarkView == null) {
      break missingId;
    }

    id = R.id.pieView;
    RxChatPieView pieView = rootView.findViewById(id);
    if (pieView == null) {
      break missingId;
    }

    id = R.id.sideView;
    RxChatPieSideView sideView = rootView.findViewById(id);
    if (sideView == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // The first constructor argument and layPieChartContainer are the same root object.
    return new LayoutReportPieBinding((LinearLayout) rootView, layPieChartContainer,
        monthChatPieView, pieMarkView, pieView, sideView, tvTitle);
  }
  // Reached only through a break, when id names the failed lookup. For example, a layout lacking
  // pieView stops at that check and the message carries the full resource name of pieView.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
