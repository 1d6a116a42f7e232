/*
 * Binds the rcv_item_push_course layout, a LinearLayout with one ShapeableImageView and four
 * TextViews, to typed fields. inflate always ends in bind, which finds every child by id before
 * the private constructor runs. If a child is absent, bind throws a NullPointerException naming
 * the first absent id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.synenix.sys.R;

public final class RcvItemPushCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeableImageView from the Material Components library; the view at R.id.ivVideoCover must
   * be one for bind's cast to succeed.
   */
  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoHeatNum;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoPrice;

  private RcvItemPushCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivVideoCover, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoHeatNum, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoPrice) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoHeatNum = tvVideoHeatNum;
    this.tvVideoName = tvVideoName;
    this.tvVideoPrice = tvVideoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPushCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPushCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; the parent, when non-null, still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.rcv_item_push_course, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPushCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Checks run in field order: if only tvVideoPrice is absent, four lookups succeed and id ends
    // at R.id.tvVideoPrice.
    missingId: {
      id = R.id.ivVideoCover;
      // A null result passes the cast and is handled by the check below; a view of another type
      // throws ClassCastException here instead.
      ShapeableImageView ivVideoCover = (ShapeableImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = (TextView) rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoHeatNum;
      TextView tvVideoHeatNum = (TextView) rootView.findViewById(id);
      if (tvVideoHeatNum == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = (TextView) rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoPrice;
      TextView tvVideoPrice = (TextView) rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RcvItemPushCourseBinding((LinearLayout) rootView, ivVideoCover, tvVideoDuration,
          tvVideoHeatNum, tvVideoName, tvVideoPrice);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
