/*
 * Ties the rcv_item_my_order layout to seven typed child fields, two ImageViews and five TextViews
 * under a LinearLayout root. Either inflate overload hands the inflated root to bind. bind
 * searches for each child id in turn and throws a NullPointerException naming the first id not
 * found. Otherwise it passes all seven views to the private constructor, so every instance holds
 * non-null views.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthorHead;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvAuthorIntro;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Only bind calls this, after it has confirmed each argument is non-null.
   */
  private RcvItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthorHead,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvAuthorIntro,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoPrice, @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.ivVideoCover = ivVideoCover;
    this.tvAuthorIntro = tvAuthorIntro;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
    this.tvVideoPrice = tvVideoPrice;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root receives no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root instead of parent, while a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.rcv_item_my_order, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemMyOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order decides which id the message names: with the first six present and tvVideoStatus
    // absent, id ends as R.id.tvVideoStatus; with ivAuthorHead absent, nothing after it is looked
    // up.
    missingId: {
      id = R.id.ivAuthorHead;
      ImageView ivAuthorHead = (ImageView) rootView.findViewById(id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvAuthorIntro;
      TextView tvAuthorIntro = (TextView) rootView.findViewById(id);
      if (tvAuthorIntro == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = (TextView) rootView.findViewById(id);
      if (tvVideoDuration == null) {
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

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = (TextView) rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // Each cast, including this one of the root, throws ClassCastException if the view found has
      // another type.
      return new RcvItemMyOrderBinding((LinearLayout) rootView, ivAuthorHead, ivVideoCover,
          tvAuthorIntro, tvVideoDuration, tvVideoName, tvVideoPrice, tvVideoStatus);
    }
    // Reached only through a break; getResourceName gives the id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
