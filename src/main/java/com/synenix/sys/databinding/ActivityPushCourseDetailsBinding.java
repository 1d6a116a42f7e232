/*
 * Binds one inflated activity_push_course_details tree to an object whose final fields point at
 * its views. inflate creates the tree, optionally attaches it, and forwards the root to bind,
 * which finds every view by ID, throws on the first absent one, and otherwise builds the object
 * through the private constructor. No state is shared between instances.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityPushCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout laySave;

  @NonNull
  public final RelativeLayout layTitle;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager on it, so that
   * setup falls to the caller.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvAddImg;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvCourseDetails;

  @NonNull
  public final TextView tvPage;

  private ActivityPushCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnNext, @NonNull ImageView ivBack, @NonNull LinearLayout laySave,
      @NonNull RelativeLayout layTitle, @NonNull RecyclerView rcv, @NonNull RxStatusBar statusBar,
      @NonNull TextView tvAddImg, @NonNull TextView tvAddText, @NonNull TextView tvCourseDetails,
      @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.laySave = laySave;
    this.layTitle = layTitle;
    this.rcv = rcv;
    this.statusBar = statusBar;
    this.tvAddImg = tvAddImg;
    this.tvAddText = tvAddText;
    this.tvCourseDetails = tvCourseDetails;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's own top view and not the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.activity_push_course_details, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCourseDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw with id still naming it, and checks run in field
    // order: with laySave and rcv both missing, laySave is reported.
    missingId: {
      id = R.id.btnNext;
      RxButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAddImg;
      TextView tvAddImg = rootView.findViewById(id);
      if (tvAddImg == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      TextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tvCourseDetails;
      TextView tvCourseDetails = rootView.findViewById(id);
      if (tvCourseDetails == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all lookups pass, so a root of another class
      // fails with ClassCastException here.
      return new ActivityPushCourseDetailsBinding((RelativeLayout) rootView, btnNext, ivBack,
          laySave, layTitle, rcv, statusBar, tvAddImg, tvAddText, tvCourseDetails, tvPage);
    }
    // Reached only through a break, e.g. "com.synenix.sys:id/rcv" if rcv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
