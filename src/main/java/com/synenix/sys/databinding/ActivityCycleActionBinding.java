/*
 * Binds the activity_cycle_action layout, whose root is a CoordinatorLayout holding two buttons, a
 * back icon, a date row, a RecyclerView, three TextViews and a ViewPager. inflate builds the tree
 * and passes it to bind. bind fetches the nine views in a fixed order, and the first absent one
 * stops it with an exception naming that ID. The returned object only keeps the references;
 * getRoot returns the CoordinatorLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityCycleActionBinding implements ViewBinding {
  /**
   * The root type differs from the other bindings here, so getRoot returns CoordinatorLayout and
   * code using it gets that type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RxButton btnAdjust;

  @NonNull
  public final RxButton btnBackToday;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layNowDate;

  @NonNull
  public final RecyclerView rcvActionDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCycleActionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RxButton btnAdjust, @NonNull RxButton btnBackToday, @NonNull ImageView ivBack,
      @NonNull LinearLayout layNowDate, @NonNull RecyclerView rcvActionDay,
      @NonNull TextView tvDate, @NonNull TextView tvReset, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.btnBackToday = btnBackToday;
    this.ivBack = ivBack;
    this.layNowDate = layNowDate;
    this.rcvActionDay = rcvActionDay;
    this.tvDate = tvDate;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent when one is passed, yet returns the root rather
    // than the parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_cycle_action, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out on the first null. With btnAdjust, btnBackToday and ivBack found but
    // layNowDate missing, id ends as R.id.layNowDate, and rcvActionDay through viewPager are never
    // searched.
    missingId: {
      id = R.id.btnAdjust;
      RxButton btnAdjust = rootView.findViewById(id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btnBackToday;
      RxButton btnBackToday = rootView.findViewById(id);
      if (btnBackToday == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layNowDate;
      LinearLayout layNowDate = rootView.findViewById(id);
      if (layNowDate == null) {
        break missingId;
      }

      id = R.id.rcvActionDay;
      RecyclerView rcvActionDay = rootView.findViewById(id);
      if (rcvActionDay == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all nine views found. rootView must really be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new ActivityCycleActionBinding((CoordinatorLayout) rootView, btnAdjust, btnBackToday,
          ivBack, layNowDate, rcvActionDay, tvDate, tvReset, tvTitle, viewPager);
    }
    // Builds the message from the resource name of the failing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
