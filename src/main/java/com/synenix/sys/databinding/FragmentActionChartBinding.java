/*
 * Binds the action chart fragment layout to typed fields. The layout is a RelativeLayout with year
 * buttons, an empty-data group, a scrollable chart area, a mark area and a set of text labels,
 * plus an included layout that is wrapped in its own LayoutMutableActionChartBinding. Inflate
 * inflates without attaching, attaches by hand if asked, and then calls bind. Bind resolves every
 * child in the same order as the fields and, for the include, hands off to the nested binding
 * class, so those views are reached through includeId rather than directly. Adding or renaming a
 * view means keeping the id, the field, the constructor argument and the lookup in bind in step.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class FragmentActionChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RxButton btnNextYear;

  @NonNull
  public final RxButton btnPreviousYear;

  /**
   * Holds the nested binding object built from the included root. The included children are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final LayoutMutableActionChartBinding includeId;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final NestedScrollView layActionChart;

  @NonNull
  public final RelativeLayout layChartMark;

  @NonNull
  public final RelativeLayout layEmptyData;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityVal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForecastVal;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvNowDate;

  @NonNull
  public final TextView tvPredict;

  @NonNull
  public final TextView tvWeightVal;

  /**
   * Takes every view that bind has already resolved. Because the constructor is private, instances
   * come only from bind, which has checked that none of these arguments is null.
   */
  private FragmentActionChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull RxButton btnNextYear,
      @NonNull RxButton btnPreviousYear, @NonNull LayoutMutableActionChartBinding includeId,
      @NonNull ImageView ivEmptyData, @NonNull NestedScrollView layActionChart,
      @NonNull RelativeLayout layChartMark, @NonNull RelativeLayout layEmptyData,
      @NonNull TextView tvCapacity, @NonNull TextView tvCapacityVal, @NonNull TextView tvDate,
      @NonNull TextView tvForecastVal, @NonNull TextView tvGroupCount,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvNowDate, @NonNull TextView tvPredict,
      @NonNull TextView tvWeightVal) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.btnNextYear = btnNextYear;
    this.btnPreviousYear = btnPreviousYear;
    this.includeId = includeId;
    this.ivEmptyData = ivEmptyData;
    this.layActionChart = layActionChart;
    this.layChartMark = layChartMark;
    this.layEmptyData = layEmptyData;
    this.tvCapacity = tvCapacity;
    this.tvCapacityVal = tvCapacityVal;
    this.tvDate = tvDate;
    this.tvForecastVal = tvForecastVal;
    this.tvGroupCount = tvGroupCount;
    this.tvMaxWeight = tvMaxWeight;
    this.tvNowDate = tvNowDate;
    this.tvPredict = tvPredict;
    this.tvWeightVal = tvWeightVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_action_chart, parent, false);
    // Attaching is done here instead of by the inflater so that root stays the inflated layout.
    // With attach set to true the inflater would return parent, and the RelativeLayout cast in
    // bind would then be applied to the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.btnNextYear;
      RxButton btnNextYear = rootView.findViewById(id);
      if (btnNextYear == null) {
        break missingId;
      }

      id = R.id.btnPreviousYear;
      RxButton btnPreviousYear = rootView.findViewById(id);
      if (btnPreviousYear == null) {
        break missingId;
      }

      id = R.id.includeId;
      // The include is fetched as a plain View and handed whole to the nested binding, which looks
      // up the included children itself.
      View includeId = rootView.findViewById(id);
      if (includeId == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight from here and skips the missingId
      // handler below, so the id variable plays no part in that message.
      LayoutMutableActionChartBinding binding_includeId = LayoutMutableActionChartBinding.bind(includeId);

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layActionChart;
      NestedScrollView layActionChart = rootView.findViewById(id);
      if (layActionChart == null) {
        break missingId;
      }

      id = R.id.layChartMark;
      RelativeLayout layChartMark = rootView.findViewById(id);
      if (layChartMark == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      RelativeLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvCapacityVal;
      TextView tvCapacityVal = rootView.findViewById(id);
      if (tvCapacityVal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvForecastVal;
      TextView tvForecastVal = rootView.findViewById(id);
      if (tvForecastVal == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvMaxWeight;
      TextView tvMaxWeight = rootView.findViewById(id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tvNowDate;
      TextView tvNowDate = rootView.findViewById(id);
      if (tvNowDate == null) {
        break missingId;
      }

      id = R.id.tvPredict;
      TextView tvPredict = rootView.findViewById(id);
      if (tvPredict == null) {
        break missingId;
      }

      id = R.id.tvWeightVal;
      TextView tvWeightVal = rootView.findViewById(id);
      if (tvWeightVal == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly. The nine TextView arguments
      // share a type, as do the two RxButton arguments, so swapping two of them would still
      // compile and bind the wrong views.
      return new FragmentActionChartBinding((RelativeLayout) rootView, ProgressBar, btnNextYear,
          btnPreviousYear, binding_includeId, ivEmptyData, layActionChart, layChartMark,
          layEmptyData, tvCapacity, tvCapacityVal, tvDate, tvForecastVal, tvGroupCount, tvMaxWeight,
          tvNowDate, tvPredict, tvWeightVal);
    }
    // Reached from any failed lookup in this method. For example, if only tvPredict is absent,
    // every earlier lookup passes, id holds the tvPredict id, and the message ends in
    // id/tvPredict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
