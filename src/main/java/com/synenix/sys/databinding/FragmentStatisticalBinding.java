/*
 * Turns the fragment_statistical layout into typed references for 36 views. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds each view by id and, when
 * every one is present, hands them to the private constructor. bind can also be called directly on
 * a tree inflated elsewhere. The object holds only these final references, and nothing here sets
 * text, data or listeners on the views.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.chart.widget.RxChartBarView;
import com.app.chart.widget.RxChartLineView;
import com.app.chart.widget.RxChartPillarView;
import com.app.chart.widget.RxHorizontalScrollView;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;

/**
 * Each public field is final and non-null once built, because the constructor is private and is
 * reached only after bind has checked every lookup.
 */
public final class FragmentStatisticalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed RelativeLayout because bind casts the root to that
   * class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field shares its name with its type, so inside this class a bare ProgressBar in an expression
   * resolves to this field rather than to the widget class.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  /**
   * The three charts each have a RxHorizontalScrollView field beside them; the binding only stores
   * them, and any nesting between chart and scroll view comes from the layout, not from this
   * class.
   */
  @NonNull
  public final RxChartBarView beforeRxChartBarView;

  @NonNull
  public final RxHorizontalScrollView beforeScrollView;

  @NonNull
  public final RxChartPillarView chartPillarView;

  @NonNull
  public final RxHorizontalScrollView chartPillarViewScrollView;

  @NonNull
  public final ImageView ivPositiveBody;

  @NonNull
  public final ImageView ivPositiveBodyBg;

  @NonNull
  public final ImageView ivReverseBody;

  @NonNull
  public final ImageView ivReverseBodyBg;

  @NonNull
  public final RxChartLineView lineView;

  @NonNull
  public final RxChartBarView nowRxChartBarView;

  @NonNull
  public final RxHorizontalScrollView nowScrollView;

  @NonNull
  public final RxHorizontalScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed ImageView despite the tv prefix, so callers get ImageView methods here, not TextView
   * ones.
   */
  @NonNull
  public final ImageView tvBeforeDate;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvContrastSDate;

  @NonNull
  public final TextView tvContrastXDate;

  @NonNull
  public final TextView tvCountTimeDifference;

  @NonNull
  public final TextView tvCountTimeDifferenceLabel;

  @NonNull
  public final TextView tvCurveLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDifferenceCount;

  @NonNull
  public final TextView tvDifferenceCountLabel;

  @NonNull
  public final TextView tvName;

  /**
   * Also an ImageView, like tvBeforeDate, though named with the tv prefix.
   */
  @NonNull
  public final ImageView tvNexDate;

  @NonNull
  public final TextView tvNowCountTimeLabel;

  @NonNull
  public final TextView tvNowLabel;

  @NonNull
  public final TextView tvNowListCountTime;

  @NonNull
  public final TextView tvNowListCountTimeLabel;

  @NonNull
  public final TextView tvNowListLabel;

  @NonNull
  public final TextView tvNowTotal;

  @NonNull
  public final TextView tvScienceSDate;

  @NonNull
  public final TextView tvScienceXDate;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleDateLabel;

  /**
   * Many parameters share a type, for example 29 of them are TextView or ImageView, so swapping
   * two arguments here or in bind would still compile but bind the wrong views; the order must
   * match bind's call exactly.
   */
  private FragmentStatisticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull RxChartBarView beforeRxChartBarView,
      @NonNull RxHorizontalScrollView beforeScrollView, @NonNull RxChartPillarView chartPillarView,
      @NonNull RxHorizontalScrollView chartPillarViewScrollView,
      @NonNull ImageView ivPositiveBody, @NonNull ImageView ivPositiveBodyBg,
      @NonNull ImageView ivReverseBody, @NonNull ImageView ivReverseBodyBg,
      @NonNull RxChartLineView lineView, @NonNull RxChartBarView nowRxChartBarView,
      @NonNull RxHorizontalScrollView nowScrollView,
      @NonNull RxHorizontalScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull ImageView tvBeforeDate, @NonNull TextView tvChoose,
      @NonNull TextView tvContrastSDate, @NonNull TextView tvContrastXDate,
      @NonNull TextView tvCountTimeDifference, @NonNull TextView tvCountTimeDifferenceLabel,
      @NonNull TextView tvCurveLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDifferenceCount, @NonNull TextView tvDifferenceCountLabel,
      @NonNull TextView tvName, @NonNull ImageView tvNexDate,
      @NonNull TextView tvNowCountTimeLabel, @NonNull TextView tvNowLabel,
      @NonNull TextView tvNowListCountTime, @NonNull TextView tvNowListCountTimeLabel,
      @NonNull TextView tvNowListLabel, @NonNull TextView tvNowTotal,
      @NonNull TextView tvScienceSDate, @NonNull TextView tvScienceXDate,
      @NonNull TextView tvTitleDate, @NonNull TextView tvTitleDateLabel) {
    // No checks are made here; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.beforeRxChartBarView = beforeRxChartBarView;
    this.beforeScrollView = beforeScrollView;
    this.chartPillarView = chartPillarView;
    this.chartPillarViewScrollView = chartPillarViewScrollView;
    this.ivPositiveBody = ivPositiveBody;
    this.ivPositiveBodyBg = ivPositiveBodyBg;
    this.ivReverseBody = ivReverseBody;
    this.ivReverseBodyBg = ivReverseBodyBg;
    this.lineView = lineView;
    this.nowRxChartBarView = nowRxChartBarView;
    this.nowScrollView = nowScrollView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvBeforeDate = tvBeforeDate;
    this.tvChoose = tvChoose;
    this.tvContrastSDate = tvContrastSDate;
    this.tvContrastXDate = tvContrastXDate;
    this.tvCountTimeDifference = tvCountTimeDifference;
    this.tvCountTimeDifferenceLabel = tvCountTimeDifferenceLabel;
    this.tvCurveLabel = tvCurveLabel;
    this.tvDate = tvDate;
    this.tvDifferenceCount = tvDifferenceCount;
    this.tvDifferenceCountLabel = tvDifferenceCountLabel;
    this.tvName = tvName;
    this.tvNexDate = tvNexDate;
    this.tvNowCountTimeLabel = tvNowCountTimeLabel;
    this.tvNowLabel = tvNowLabel;
    this.tvNowListCountTime = tvNowListCountTime;
    this.tvNowListCountTimeLabel = tvNowListCountTimeLabel;
    this.tvNowListLabel = tvNowListLabel;
    this.tvNowTotal = tvNowTotal;
    this.tvScienceSDate = tvScienceSDate;
    this.tvScienceXDate = tvScienceXDate;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDateLabel = tvTitleDateLabel;
  }

  /**
   * Returns the same root instance on every call, the view a fragment would hand back as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: with a null parent the inflater ignores the root's layout_
   * attributes, so the root gets no LayoutParams until something adds it to a container.
   */
  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView.
   */
  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to that container, while false
    // keeps it from attaching; attaching is left to the check below so the binding is built the
    // same way either way.
    View root = inflater.inflate(R.layout.fragment_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so lookups search only this layout's views.
    return bind(root);
  }

  /**
   * Accepts any view tree, but the root must be a RelativeLayout and must contain all 36 ids, else
   * it throws.
   */
  @NonNull
  public static FragmentStatisticalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all views were found.
    missingId: {
      // id is set before each lookup, so at a break it holds the id that failed. Example: if
      // tvChoose and tvDate are both absent, the walk stops at tvChoose first, and only that name
      // is reported.
      id = R.id.ProgressBar;
      // findViewById searches the root and its descendants; if an id occurs more than once,
      // whichever view the search meets first is kept. A view with the right id but a different
      // class fails the assignment with ClassCastException, not this null check.
      ProgressBar ProgressBar = rootView.findViewById(R.id.ProgressBar);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.beforeRxChartBarView;
      RxChartBarView beforeRxChartBarView = rootView.findViewById(R.id.beforeRxChartBarView);
      if (beforeRxChartBarView == null) {
        break missingId;
      }

      id = R.id.beforeScrollView;
      RxHorizontalScrollView beforeScrollView = rootView.findViewById(R.id.beforeScrollView);
      if (beforeScrollView == null) {
        break missingId;
      }

      id = R.id.chartPillarView;
      RxChartPillarView chartPillarView = rootView.findViewById(R.id.chartPillarView);
      if (chartPillarView == null) {
        break missingId;
      }

      id = R.id.chartPillarViewScrollView;
      RxHorizontalScrollView chartPillarViewScrollView = rootView.findViewById(R.id.chartPillarViewScrollView);
      if (chartPillarViewScrollView == null) {
        break missingId;
      }

      id = R.id.ivPositiveBody;
      ImageView ivPositiveBody = rootView.findViewById(R.id.ivPositiveBody);
      if (ivPositiveBody == null) {
        break missingId;
      }

      id = R.id.ivPositiveBodyBg;
      ImageView ivPositiveBodyBg = rootView.findViewById(R.id.ivPositiveBodyBg);
      if (ivPositiveBodyBg == null) {
        break missingId;
      }

      id = R.id.ivReverseBody;
      ImageView ivReverseBody = rootView.findViewById(R.id.ivReverseBody);
      if (ivReverseBody == null) {
        break missingId;
      }

      id = R.id.ivReverseBodyBg;
      ImageView ivReverseBodyBg = rootView.findViewById(R.id.ivReverseBodyBg);
      if (ivReverseBodyBg == null) {
        break missingId;
      }

      id = R.id.lineView;
      RxChartLineView lineView = rootView.findViewById(R.id.lineView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nowRxChartBarView;
      RxChartBarView nowRxChartBarView = rootView.findViewById(R.id.nowRxChartBarView);
      if (nowRxChartBarView == null) {
        break missingId;
      }

      id = R.id.nowScrollView;
      RxHorizontalScrollView nowScrollView = rootView.findViewById(R.id.nowScrollView);
      if (nowScrollView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      RxHorizontalScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library; its lookup works like the others.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBeforeDate;
      ImageView tvBeforeDate = rootView.findViewById(R.id.tvBeforeDate);
      if (tvBeforeDate == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = rootView.findViewById(R.id.tvChoose);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvContrastSDate;
      TextView tvContrastSDate = rootView.findViewById(R.id.tvContrastSDate);
      if (tvContrastSDate == null) {
        break missingId;
      }

      id = R.id.tvContrastXDate;
      TextView tvContrastXDate = rootView.findViewById(R.id.tvContrastXDate);
      if (tvContrastXDate == null) {
        break missingId;
      }

      id = R.id.tvCountTimeDifference;
      TextView tvCountTimeDifference = rootView.findViewById(R.id.tvCountTimeDifference);
      if (tvCountTimeDifference == null) {
        break missingId;
      }

      id = R.id.tvCountTimeDifferenceLabel;
      TextView tvCountTimeDifferenceLabel = rootView.findViewById(R.id.tvCountTimeDifferenceLabel);
      if (tvCountTimeDifferenceLabel == null) {
        break missingId;
      }

      id = R.id.tvCurveLabel;
      TextView tvCurveLabel = rootView.findViewById(R.id.tvCurveLabel);
      if (tvCurveLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDifferenceCount;
      TextView tvDifferenceCount = rootView.findViewById(R.id.tvDifferenceCount);
      if (tvDifferenceCount == null) {
        break missingId;
      }

      id = R.id.tvDifferenceCountLabel;
      TextView tvDifferenceCountLabel = rootView.findViewById(R.id.tvDifferenceCountLabel);
      if (tvDifferenceCountLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNexDate;
      ImageView tvNexDate = rootView.findViewById(R.id.tvNexDate);
      if (tvNexDate == null) {
        break missingId;
      }

      id = R.id.tvNowCountTimeLabel;
      TextView tvNowCountTimeLabel = rootView.findViewById(R.id.tvNowCountTimeLabel);
      if (tvNowCountTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvNowLabel;
      TextView tvNowLabel = rootView.findViewById(R.id.tvNowLabel);
      if (tvNowLabel == null) {
        break missingId;
      }

      id = R.id.tvNowListCountTime;
      TextView tvNowListCountTime = rootView.findViewById(R.id.tvNowListCountTime);
      if (tvNowListCountTime == null) {
        break missingId;
      }

      id = R.id.tvNowListCountTimeLabel;
      TextView tvNowListCountTimeLabel = rootView.findViewById(R.id.tvNowListCountTimeLabel);
      if (tvNowListCountTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvNowListLabel;
      TextView tvNowListLabel = rootView.findViewById(R.id.tvNowListLabel);
      if (tvNowListLabel == null) {
        break missingId;
      }

      id = R.id.tvNowTotal;
      TextView tvNowTotal = rootView.findViewById(R.id.tvNowTotal);
      if (tvNowTotal == null) {
        break missingId;
      }

      id = R.id.tvScienceSDate;
      TextView tvScienceSDate = rootView.findViewById(R.id.tvScienceSDate);
      if (tvScienceSDate == null) {
        break missingId;
      }

      id = R.id.tvScienceXDate;
      TextView tvScienceXDate = rootView.findViewById(R.id.tvScienceXDate);
      if (tvScienceXDate == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = rootView.findViewById(R.id.tvTitleDate);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitleDateLabel;
      TextView tvTitleDateLabel = rootView.findViewById(R.id.tvTitleDateLabel);
      if (tvTitleDateLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all 36 lookups succeed, so a wrong root type
      // surfaces as ClassCastException, never as the missing-view error.
      return new FragmentStatisticalBinding((RelativeLayout) rootView, ProgressBar,
          beforeRxChartBarView, beforeScrollView, chartPillarView, chartPillarViewScrollView,
          ivPositiveBody, ivPositiveBodyBg, ivReverseBody, ivReverseBodyBg, lineView,
          nowRxChartBarView, nowScrollView, scrollView, tabLayout, tvBeforeDate, tvChoose,
          tvContrastSDate, tvContrastXDate, tvCountTimeDifference, tvCountTimeDifferenceLabel,
          tvCurveLabel, tvDate, tvDifferenceCount, tvDifferenceCountLabel, tvName, tvNexDate,
          tvNowCountTimeLabel, tvNowLabel, tvNowListCountTime, tvNowListCountTimeLabel,
          tvNowListLabel, tvNowTotal, tvScienceSDate, tvScienceXDate, tvTitleDate, tvTitleDateLabel);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in id/tvChoose,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
