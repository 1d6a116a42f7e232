/*
 * Wraps one inflated activity_push_course view tree in an object whose final fields hold its
 * views, so callers reach them without repeated ID lookups. Both inflate overloads lead into the
 * three-argument one, which inflates the layout and hands its root to bind. bind finds each view
 * by ID, stops at the first one that is absent, and calls the private constructor only when all
 * are present. Each instance therefore holds non-null references into a single tree and shares
 * nothing with other instances; getRoot returns the RelativeLayout that tree starts from.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityPushCourseBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnNext;

  @NonNull
  public final EditText editCourseIntroduction;

  @NonNull
  public final EditText editCourseName;

  @NonNull
  public final EditText editCoursePrice;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under this ID must be that
   * class or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCoursesCoverUrl;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final RelativeLayout layCoursesCoverDel;

  @NonNull
  public final LinearLayout laySave;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RadioButton rabFree;

  @NonNull
  public final RadioButton rabNotFree;

  @NonNull
  public final RadioGroup ragFree;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and the lookup for it cannot
   * fail on type.
   */
  @NonNull
  public final View vPerch;

  private ActivityPushCourseBinding(@NonNull RelativeLayout rootView, @NonNull RxButton btnNext,
      @NonNull EditText editCourseIntroduction, @NonNull EditText editCourseName,
      @NonNull EditText editCoursePrice, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCoursesCoverUrl, @NonNull ImageView ivSpread,
      @NonNull RelativeLayout layCoursesCoverDel, @NonNull LinearLayout laySave,
      @NonNull RelativeLayout layTitle, @NonNull RadioButton rabFree, @NonNull RadioButton rabNotFree,
      @NonNull RadioGroup ragFree, @NonNull NestedScrollView scrollView,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvContentCount, @NonNull TextView tvPage,
      @NonNull TextView tvShowAll, @NonNull View vPerch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCourseIntroduction = editCourseIntroduction;
    this.editCourseName = editCourseName;
    this.editCoursePrice = editCoursePrice;
    this.ivBack = ivBack;
    this.ivCoursesCoverUrl = ivCoursesCoverUrl;
    this.ivSpread = ivSpread;
    this.layCoursesCoverDel = layCoursesCoverDel;
    this.laySave = laySave;
    this.layTitle = layTitle;
    this.rabFree = rabFree;
    this.rabNotFree = rabNotFree;
    this.ragFree = ragFree;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvContentCount = tvContentCount;
    this.tvPage = tvPage;
    this.tvShowAll = tvShowAll;
    this.vPerch = vPerch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, not a fresh lookup or inflation.
    return rootView;
  }

  @NonNull
  public static ActivityPushCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so root-level layout
    // attributes in the XML take effect only once the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind needs the root itself; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_push_course, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCourseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below while id
    // still holds the ID that failed. Lookups run in field-name order, so if both ivBack and
    // tvPage were missing, only ivBack would be named.
    missingId: {
      id = R.id.btnNext;
      RxButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editCourseIntroduction;
      EditText editCourseIntroduction = rootView.findViewById(id);
      if (editCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.editCourseName;
      EditText editCourseName = rootView.findViewById(id);
      if (editCourseName == null) {
        break missingId;
      }

      id = R.id.editCoursePrice;
      EditText editCoursePrice = rootView.findViewById(id);
      if (editCoursePrice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoursesCoverUrl;
      AppCompatImageView ivCoursesCoverUrl = rootView.findViewById(id);
      if (ivCoursesCoverUrl == null) {
        break missingId;
      }

      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.layCoursesCoverDel;
      RelativeLayout layCoursesCoverDel = rootView.findViewById(id);
      if (layCoursesCoverDel == null) {
        break missingId;
      }

      id = R.id.laySave;
      LinearLayout laySave = rootView.findViewById(id);
      if (laySave == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rabFree;
      RadioButton rabFree = rootView.findViewById(id);
      if (rabFree == null) {
        break missingId;
      }

      id = R.id.rabNotFree;
      RadioButton rabNotFree = rootView.findViewById(id);
      if (rabNotFree == null) {
        break missingId;
      }

      id = R.id.ragFree;
      RadioGroup ragFree = rootView.findViewById(id);
      if (ragFree == null) {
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

      id = R.id.tvContentCount;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds; a root of another class
      // that has all the IDs fails here with ClassCastException rather than the missing-view
      // message.
      return new ActivityPushCourseBinding((RelativeLayout) rootView, btnNext,
          editCourseIntroduction, editCourseName, editCoursePrice, ivBack, ivCoursesCoverUrl,
          ivSpread, layCoursesCoverDel, laySave, layTitle, rabFree, rabNotFree, ragFree, scrollView,
          statusBar, tvContentCount, tvPage, tvShowAll, vPerch);
    }
    // Reached only through a break. getResourceName gives a "package:type/entry" name, e.g.
    // "com.synenix.sys:id/btnNext" when btnNext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
