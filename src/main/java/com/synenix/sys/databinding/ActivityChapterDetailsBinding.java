/*
 * Binds the views of the activity_chapter_details layout to typed, non-null fields so callers need
 * no id lookups of their own. Callers either use inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a root inflated elsewhere. bind looks up fifteen child
 * ids in a fixed order and calls the private constructor only when every one is found. The first
 * id that is absent ends the lookup and throws a NullPointerException naming that id's resource.
 * Once built, the binding only holds references and never changes them.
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
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;

public final class ActivityChapterDetailsBinding implements ViewBinding {
  /**
   * Root of the layout as given to bind and cast there to RelativeLayout; it is not looked up by
   * id, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnReEdit;

  @NonNull
  public final ImageView ivCoursesCoverUrl;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final FrameLayout layActionList;

  @NonNull
  public final LinearLayout layBottomBox;

  @NonNull
  public final FrameLayout layChapterDescribe;

  @NonNull
  public final FrameLayout layChapterIntroduce;

  @NonNull
  public final FrameLayout layEvaluation;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSubscribeCount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field that is set
   * here is non-null.
   */
  private ActivityChapterDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnReEdit, @NonNull ImageView ivCoursesCoverUrl,
      @NonNull ImageView ivVideoPlay, @NonNull FrameLayout layActionList,
      @NonNull LinearLayout layBottomBox, @NonNull FrameLayout layChapterDescribe,
      @NonNull FrameLayout layChapterIntroduce, @NonNull FrameLayout layEvaluation,
      @NonNull RelativeLayout layTitle, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseName, @NonNull TextView tvSubscribeCount,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnReEdit = btnReEdit;
    this.ivCoursesCoverUrl = ivCoursesCoverUrl;
    this.ivVideoPlay = ivVideoPlay;
    this.layActionList = layActionList;
    this.layBottomBox = layBottomBox;
    this.layChapterDescribe = layChapterDescribe;
    this.layChapterIntroduce = layChapterIntroduce;
    this.layEvaluation = layEvaluation;
    this.layTitle = layTitle;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
    this.tvSubscribeCount = tvSubscribeCount;
    this.vBottomLine = vBottomLine;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the root's real
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and the
   * returned tree is left detached for the caller to place.
   */
  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params come from parent, while the
    // call still returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_chapter_details, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before bind runs, so
    // a failing lookup throws after root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, including views that are GONE, so
   * visibility has no effect on whether a lookup succeeds.
   */
  @NonNull
  public static ActivityChapterDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // The only way out of this block without returning is a break, so the code after it runs only
    // when a view is missing.
    missingId: {
      id = R.id.btnReEdit;
      RxButton btnReEdit = rootView.findViewById(id);
      if (btnReEdit == null) {
        break missingId;
      }

      id = R.id.ivCoursesCoverUrl;
      ImageView ivCoursesCoverUrl = rootView.findViewById(id);
      if (ivCoursesCoverUrl == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layActionList;
      FrameLayout layActionList = rootView.findViewById(id);
      if (layActionList == null) {
        break missingId;
      }

      id = R.id.layBottomBox;
      LinearLayout layBottomBox = rootView.findViewById(id);
      if (layBottomBox == null) {
        break missingId;
      }

      id = R.id.layChapterDescribe;
      FrameLayout layChapterDescribe = rootView.findViewById(id);
      if (layChapterDescribe == null) {
        break missingId;
      }

      id = R.id.layChapterIntroduce;
      FrameLayout layChapterIntroduce = rootView.findViewById(id);
      if (layChapterIntroduce == null) {
        break missingId;
      }

      // Example: if layEvaluation is absent, the seven earlier lookups succeed, id is left as
      // R.id.layEvaluation, and the exception names that id.
      id = R.id.layEvaluation;
      FrameLayout layEvaluation = rootView.findViewById(id);
      if (layEvaluation == null) {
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

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityChapterDetailsBinding((RelativeLayout) rootView, btnReEdit,
          ivCoursesCoverUrl, ivVideoPlay, layActionList, layBottomBox, layChapterDescribe,
          layChapterIntroduce, layEvaluation, layTitle, scrollView, tabLayout, tvCourseDuration,
          tvCourseName, tvSubscribeCount, vBottomLine);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, which makes the
    // message more useful than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
