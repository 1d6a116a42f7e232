/*
 * Gives typed access to the sixteen child views of the activity_public_course_details layout,
 * whose root is a RelativeLayout. The two inflate overloads inflate that layout, optionally add
 * the result to a parent, and pass it to bind. bind walks the IDs in a fixed order, casting each
 * found view to its field type, and builds the instance only when none is missing. A missing view
 * ends the walk and turns into a NullPointerException whose message carries the resource name of
 * that view's ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;

public final class ActivityPublicCourseDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, the type bind casts the incoming root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnOperate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoursesCoverUrl;

  @NonNull
  public final LinearLayout layBottomBox;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final FrameLayout layEvaluation;

  @NonNull
  public final FrameLayout layIntroduction;

  /**
   * Unlike the other lay fields here, this one is a RelativeLayout, and bind casts the view at
   * this ID to that type.
   */
  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final View vBottomLine;

  private ActivityPublicCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnOperate, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoursesCoverUrl, @NonNull LinearLayout layBottomBox,
      @NonNull FrameLayout layContent, @NonNull FrameLayout layEvaluation,
      @NonNull FrameLayout layIntroduction, @NonNull RelativeLayout layTitle,
      @NonNull NestedScrollView scrollView, @NonNull RxStatusBar statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvSubscribeCount, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnOperate = btnOperate;
    this.ivBack = ivBack;
    this.ivCoursesCoverUrl = ivCoursesCoverUrl;
    this.layBottomBox = layBottomBox;
    this.layContent = layContent;
    this.layEvaluation = layEvaluation;
    this.layIntroduction = layIntroduction;
    this.layTitle = layTitle;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvSubscribeCount = tvSubscribeCount;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater does not add the root; parent, when given, only
    // supplies layout parameters, and the addView below attaches it when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path with id set to the
    // lookup that failed.
    missingId:
    {
      // Each step assigns id first, then looks the view up; with btnOperate, ivBack and
      // ivCoursesCoverUrl present but layBottomBox absent, id still equals R.id.layBottomBox at
      // the break.
      id = R.id.btnOperate;
      RxButton btnOperate = (RxButton) rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoursesCoverUrl;
      ImageView ivCoursesCoverUrl = (ImageView) rootView.findViewById(id);
      if (ivCoursesCoverUrl == null) {
        break missingId;
      }

      id = R.id.layBottomBox;
      LinearLayout layBottomBox = (LinearLayout) rootView.findViewById(id);
      if (layBottomBox == null) {
        break missingId;
      }

      id = R.id.layContent;
      FrameLayout layContent = (FrameLayout) rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layEvaluation;
      FrameLayout layEvaluation = (FrameLayout) rootView.findViewById(id);
      if (layEvaluation == null) {
        break missingId;
      }

      id = R.id.layIntroduction;
      FrameLayout layIntroduction = (FrameLayout) rootView.findViewById(id);
      if (layIntroduction == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = (RelativeLayout) rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = (RxStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library; the cast needs the view at this ID
      // to be that class or a subclass.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = (TextView) rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      TextView tvCoursePrice = (TextView) rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      TextView tvSubscribeCount = (TextView) rootView.findViewById(id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      // Typed as View, so no cast is applied and the view at this ID may be of any class.
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // All sixteen locals are non-null here, and the root cast requires bind to have been given a
      // RelativeLayout.
      return new ActivityPublicCourseDetailsBinding((RelativeLayout) rootView, btnOperate, ivBack,
          ivCoursesCoverUrl, layBottomBox, layContent, layEvaluation, layIntroduction, layTitle,
          scrollView, statusBar, tabLayout, tvCourseDuration, tvCourseName, tvCoursePrice,
          tvSubscribeCount, vBottomLine);
    }
    // The name has the form package:type/entry, so the example above gives a message ending in
    // id/layBottomBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
