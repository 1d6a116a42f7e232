/*
 * Wraps the activity_diet layout in one object that holds the FrameLayout root and typed
 * references to twenty-four of its views. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated tree to bind. Both routes end in bind, which finds
 * each view by ID and passes them all to the private constructor. The fields are final and set
 * once, so a binding always points at the tree it was bound to. If a required view cannot be
 * found, binding stops with an exception that names the missing ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxCalendarView;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityDietBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, and it is typed
   * as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind refuses to build the
   * object while any of them is missing.
   */
  @NonNull
  public final RxButton btnNowDay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layCalendar;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final ProgressBar pbCompound;

  @NonNull
  public final ProgressBar pbFat;

  @NonNull
  public final ProgressBar pbProtein;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxCalendarView rxCalendarView;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvAllCompound;

  @NonNull
  public final TextView tvAllFat;

  @NonNull
  public final TextView tvAllKcal;

  @NonNull
  public final TextView tvAllProtein;

  @NonNull
  public final TextView tvCountCompound;

  @NonNull
  public final TextView tvCountCompoundUnit;

  @NonNull
  public final TextView tvCountFat;

  @NonNull
  public final TextView tvCountFatUnit;

  @NonNull
  public final TextView tvCountProtein;

  @NonNull
  public final TextView tvCountProteinUnit;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor stores them without further checks.
   */
  private ActivityDietBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnNowDay,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull ImageView ivSetting, @NonNull LinearLayout layCalendar, @NonNull LinearLayout layDate,
      @NonNull ProgressBar pbCompound, @NonNull ProgressBar pbFat, @NonNull ProgressBar pbProtein,
      @NonNull RecyclerView rcv, @NonNull RxCalendarView rxCalendarView,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvAllCompound, @NonNull TextView tvAllFat,
      @NonNull TextView tvAllKcal, @NonNull TextView tvAllProtein,
      @NonNull TextView tvCountCompound, @NonNull TextView tvCountCompoundUnit,
      @NonNull TextView tvCountFat, @NonNull TextView tvCountFatUnit,
      @NonNull TextView tvCountProtein, @NonNull TextView tvCountProteinUnit,
      @NonNull TextView tvDate) {
    // The parameter order here must match the order in which bind passes its arguments. Many
    // parameters share a type (eleven are TextView), so swapping two of them would still compile
    // and would silently wire the wrong view to a field.
    this.rootView = rootView;
    this.btnNowDay = btnNowDay;
    this.ivBack = ivBack;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.ivSetting = ivSetting;
    this.layCalendar = layCalendar;
    this.layDate = layDate;
    this.pbCompound = pbCompound;
    this.pbFat = pbFat;
    this.pbProtein = pbProtein;
    this.rcv = rcv;
    this.rxCalendarView = rxCalendarView;
    this.statusBar = statusBar;
    this.tvAllCompound = tvAllCompound;
    this.tvAllFat = tvAllFat;
    this.tvAllKcal = tvAllKcal;
    this.tvAllProtein = tvAllProtein;
    this.tvCountCompound = tvCountCompound;
    this.tvCountCompoundUnit = tvCountCompoundUnit;
    this.tvCountFat = tvCountFat;
    this.tvCountFatUnit = tvCountFatUnit;
    this.tvCountProtein = tvCountProtein;
    this.tvCountProteinUnit = tvCountProteinUnit;
    this.tvDate = tvDate;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a parent and attaches
   * it nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root from it.
    // attachToRoot is always false here, so attaching is decided solely by this method's own flag.
    View root = inflater.inflate(R.layout.activity_diet, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's FrameLayout, whether it was inflated here or
   * elsewhere. findViewById searches the root and all its descendants, so how deeply a view is
   * nested does not matter.
   */
  @NonNull
  public static ActivityDietBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so at a break it still holds the ID that failed.
    // Views are checked in declaration order, and only the first missing one is reported. Example:
    // if btnNowDay is present but ivBack is absent, the break happens with id equal to
    // R.id.ivBack, even when later views are missing too.
    missingId: {
      id = R.id.btnNowDay;
      RxButton btnNowDay = rootView.findViewById(id);
      if (btnNowDay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layCalendar;
      LinearLayout layCalendar = rootView.findViewById(id);
      if (layCalendar == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.pbCompound;
      ProgressBar pbCompound = rootView.findViewById(id);
      if (pbCompound == null) {
        break missingId;
      }

      id = R.id.pbFat;
      ProgressBar pbFat = rootView.findViewById(id);
      if (pbFat == null) {
        break missingId;
      }

      id = R.id.pbProtein;
      ProgressBar pbProtein = rootView.findViewById(id);
      if (pbProtein == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rxCalendarView;
      RxCalendarView rxCalendarView = rootView.findViewById(id);
      if (rxCalendarView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAllCompound;
      TextView tvAllCompound = rootView.findViewById(id);
      if (tvAllCompound == null) {
        break missingId;
      }

      id = R.id.tvAllFat;
      TextView tvAllFat = rootView.findViewById(id);
      if (tvAllFat == null) {
        break missingId;
      }

      id = R.id.tvAllKcal;
      TextView tvAllKcal = rootView.findViewById(id);
      if (tvAllKcal == null) {
        break missingId;
      }

      id = R.id.tvAllProtein;
      TextView tvAllProtein = rootView.findViewById(id);
      if (tvAllProtein == null) {
        break missingId;
      }

      id = R.id.tvCountCompound;
      TextView tvCountCompound = rootView.findViewById(id);
      if (tvCountCompound == null) {
        break missingId;
      }

      id = R.id.tvCountCompoundUnit;
      TextView tvCountCompoundUnit = rootView.findViewById(id);
      if (tvCountCompoundUnit == null) {
        break missingId;
      }

      id = R.id.tvCountFat;
      TextView tvCountFat = rootView.findViewById(id);
      if (tvCountFat == null) {
        break missingId;
      }

      id = R.id.tvCountFatUnit;
      TextView tvCountFatUnit = rootView.findViewById(id);
      if (tvCountFatUnit == null) {
        break missingId;
      }

      id = R.id.tvCountProtein;
      TextView tvCountProtein = rootView.findViewById(id);
      if (tvCountProtein == null) {
        break missingId;
      }

      id = R.id.tvCountProteinUnit;
      TextView tvCountProteinUnit = rootView.findViewById(id);
      if (tvCountProteinUnit == null) {
        break missingId;
      }

      // Last lookup: passing this check means all twenty-four views were found.
      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the root itself is a FrameLayout. A tree with another root type would
      // pass every lookup and then fail here with ClassCastException.
      return new ActivityDietBinding((FrameLayout) rootView, btnNowDay, ivBack, ivNextMonth,
          ivPreviousMonth, ivSetting, layCalendar, layDate, pbCompound, pbFat, pbProtein, rcv,
          rxCalendarView, statusBar, tvAllCompound, tvAllFat, tvAllKcal, tvAllProtein,
          tvCountCompound, tvCountCompoundUnit, tvCountFat, tvCountFatUnit, tvCountProtein,
          tvCountProteinUnit, tvDate);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, which in the example above ends in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return contract that callers rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
