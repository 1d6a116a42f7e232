/*
 * Binds one inflated activity_push_course_video tree to an object exposing its views as final
 * fields. The one-argument inflate calls the three-argument one with no parent; that one inflates,
 * optionally attaches the root, and passes it to bind. bind resolves every view by ID, throwing on
 * the first absent one, and only then calls the private constructor. Each instance points into one
 * tree and holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityPushCourseVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAddAction and btnSubmit live under separate IDs; each must exist and be an RxButton or
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final RxButton btnAddAction;

  @NonNull
  public final RxButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layExclamation;

  @NonNull
  public final LinearLayout laySave;

  @NonNull
  public final RelativeLayout layTitle;

  /**
   * Typed as CardView, so the view with this ID must be that class or a subclass, or bind throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final CardView layVideoCover;

  /**
   * Located only; nothing in this class configures it with an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCourseDetails;

  @NonNull
  public final TextView tvPage;

  private ActivityPushCourseVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnAddAction, @NonNull RxButton btnSubmit, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout layExclamation, @NonNull LinearLayout laySave,
      @NonNull RelativeLayout layTitle, @NonNull CardView layVideoCover, @NonNull RecyclerView rcv,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvAction,
      @NonNull TextView tvCourseDetails, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.btnAddAction = btnAddAction;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.layExclamation = layExclamation;
    this.laySave = laySave;
    this.layTitle = layTitle;
    this.layVideoCover = layVideoCover;
    this.rcv = rcv;
    this.statusBar = statusBar;
    this.tvAction = tvAction;
    this.tvCourseDetails = tvCourseDetails;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_push_course_video, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCourseVideoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding that ID; lookups follow field order, so if
    // ivVideoPlay and tvAction were both missing, ivVideoPlay would be named.
    missingId: {
      id = R.id.btnAddAction;
      RxButton btnAddAction = rootView.findViewById(id);
      if (btnAddAction == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RxButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layExclamation;
      LinearLayout layExclamation = rootView.findViewById(id);
      if (layExclamation == null) {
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

      id = R.id.layVideoCover;
      CardView layVideoCover = rootView.findViewById(id);
      if (layVideoCover == null) {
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

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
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

      // The cast runs after all lookups pass; a root of another class with every ID present throws
      // ClassCastException here instead.
      return new ActivityPushCourseVideoBinding((RelativeLayout) rootView, btnAddAction, btnSubmit,
          ivBack, ivVideoCover, ivVideoPlay, layExclamation, laySave, layTitle, layVideoCover, rcv,
          statusBar, tvAction, tvCourseDetails, tvPage);
    }
    // Only reached by a break. The message carries the resource name, e.g.
    // "com.synenix.sys:id/btnAddAction".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
