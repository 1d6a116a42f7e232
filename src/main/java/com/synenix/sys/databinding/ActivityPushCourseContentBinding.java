/*
 * Gives typed access to the views of one inflated activity_push_course_content tree through final
 * fields of a single object. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * looks up each view by ID and builds the object only when none is absent; otherwise it throws.
 * Instances hold references into one tree and share no state.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityPushCourseContentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; every other field is a descendant found under
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnNext;

  @NonNull
  public final EditText editCourseContent;

  @NonNull
  public final EditText editCourseTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final LinearLayout laySave;

  /**
   * Typed as CardView, so the view with this ID must be a CardView or subclass for bind's typed
   * lookup to succeed.
   */
  @NonNull
  public final CardView layTip;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTip;

  private ActivityPushCourseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnNext, @NonNull EditText editCourseContent,
      @NonNull EditText editCourseTitle, @NonNull ImageView ivBack, @NonNull ImageView ivSpread,
      @NonNull LinearLayout laySave, @NonNull CardView layTip, @NonNull RelativeLayout layTitle,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvContentCount, @NonNull TextView tvPage,
      @NonNull TextView tvShowAll, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editCourseContent = editCourseContent;
    this.editCourseTitle = editCourseTitle;
    this.ivBack = ivBack;
    this.ivSpread = ivSpread;
    this.laySave = laySave;
    this.layTip = layTip;
    this.layTitle = layTitle;
    this.statusBar = statusBar;
    this.tvContentCount = tvContentCount;
    this.tvPage = tvPage;
    this.tvShowAll = tvShowAll;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this layout's root, so the
    // root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_push_course_content, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCourseContentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the failed ID; since the
    // checks run in order, if editCourseTitle and tvTip were both missing, the message would name
    // editCourseTitle.
    missingId: {
      id = R.id.btnNext;
      RxButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editCourseContent;
      EditText editCourseContent = rootView.findViewById(id);
      if (editCourseContent == null) {
        break missingId;
      }

      id = R.id.editCourseTitle;
      EditText editCourseTitle = rootView.findViewById(id);
      if (editCourseTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.laySave;
      LinearLayout laySave = rootView.findViewById(id);
      if (laySave == null) {
        break missingId;
      }

      id = R.id.layTip;
      CardView layTip = rootView.findViewById(id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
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

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast comes last, so a non-RelativeLayout root with every ID present throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPushCourseContentBinding((RelativeLayout) rootView, btnNext,
          editCourseContent, editCourseTitle, ivBack, ivSpread, laySave, layTip, layTitle,
          statusBar, tvContentCount, tvPage, tvShowAll, tvTip);
    }
    // Only a break reaches this point; getResourceName turns id into a name such as
    // "com.synenix.sys:id/tvTip" for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
