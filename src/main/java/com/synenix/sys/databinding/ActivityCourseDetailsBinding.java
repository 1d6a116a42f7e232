/*
 * Gives typed access to the views of the activity_course_details layout, so callers do not look
 * each one up by ID. inflate builds the view tree from that layout, can add it to a parent, and
 * then hands the root to bind. bind looks up every required view by ID and throws as soon as one
 * is missing. Only after all lookups succeed does it call the private constructor. An instance
 * holds nothing but these final references, and getRoot returns the top RelativeLayout of the
 * tree.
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

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnAddChapter;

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

  @NonNull
  public final FrameLayout laySalesSituation;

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

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnAddChapter, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoursesCoverUrl, @NonNull LinearLayout layBottomBox,
      @NonNull FrameLayout layContent, @NonNull FrameLayout layEvaluation,
      @NonNull FrameLayout layIntroduction, @NonNull FrameLayout laySalesSituation,
      @NonNull RelativeLayout layTitle, @NonNull NestedScrollView scrollView,
      @NonNull RxStatusBar statusBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvSubscribeCount,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnAddChapter = btnAddChapter;
    this.ivBack = ivBack;
    this.ivCoursesCoverUrl = ivCoursesCoverUrl;
    this.layBottomBox = layBottomBox;
    this.layContent = layContent;
    this.layEvaluation = layEvaluation;
    this.layIntroduction = layIntroduction;
    this.laySalesSituation = laySalesSituation;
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

  /**
   * Returns the same view object bind received, already cast to RelativeLayout there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the inflated root
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params for the root, and the inflater returns the new root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before bind runs, so a missing view throws after the tree is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order and the first null result breaks out. For example, if
    // btnAddChapter and ivBack are found but ivCoursesCoverUrl is not, id holds
    // R.id.ivCoursesCoverUrl and the later lookups never run. findViewById checks rootView itself
    // as well as its descendants.
    missingId: {
      id = R.id.btnAddChapter;
      RxButton btnAddChapter = rootView.findViewById(id);
      if (btnAddChapter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoursesCoverUrl;
      ImageView ivCoursesCoverUrl = rootView.findViewById(id);
      if (ivCoursesCoverUrl == null) {
        break missingId;
      }

      id = R.id.layBottomBox;
      LinearLayout layBottomBox = rootView.findViewById(id);
      if (layBottomBox == null) {
        break missingId;
      }

      id = R.id.layContent;
      FrameLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layEvaluation;
      FrameLayout layEvaluation = rootView.findViewById(id);
      if (layEvaluation == null) {
        break missingId;
      }

      id = R.id.layIntroduction;
      FrameLayout layIntroduction = rootView.findViewById(id);
      if (layIntroduction == null) {
        break missingId;
      }

      id = R.id.laySalesSituation;
      FrameLayout laySalesSituation = rootView.findViewById(id);
      if (laySalesSituation == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      TextView tvSubscribeCount = rootView.findViewById(id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for instance when bind is given the root of another
      // layout.
      return new ActivityCourseDetailsBinding((RelativeLayout) rootView, btnAddChapter, ivBack,
          ivCoursesCoverUrl, layBottomBox, layContent, layEvaluation, layIntroduction,
          laySalesSituation, layTitle, scrollView, statusBar, tabLayout, tvCourseDuration,
          tvCourseName, tvCoursePrice, tvSubscribeCount, vBottomLine);
    }
    // Turns the integer ID into its full resource name in package:type/entry form, so the message
    // names the view instead of a number. getResourceName throws Resources.NotFoundException if
    // the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
