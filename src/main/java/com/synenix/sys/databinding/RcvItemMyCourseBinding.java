/*
 * Binds the rcv_item_my_course layout, a LinearLayout holding two ImageViews and three TextViews,
 * to typed fields. Both inflate overloads end in bind, which finds each child by id and throws on
 * the first one absent. An instance is built only once all five children are found, and the
 * private constructor leaves bind as the only way to get one.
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

public final class RcvItemMyCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of the
   * ViewBinding interface to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHeadUrl;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvUserIntroduction;

  @NonNull
  public final TextView tvVideoDetails;

  @NonNull
  public final TextView tvVideoName;

  private RcvItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHeadUrl,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvUserIntroduction,
      @NonNull TextView tvVideoDetails, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivUserHeadUrl = ivUserHeadUrl;
    this.ivVideoCover = ivVideoCover;
    this.tvUserIntroduction = tvUserIntroduction;
    this.tvVideoDetails = tvVideoDetails;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // but still return the layout's own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.rcv_item_my_course, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemMyCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order: if ivUserHeadUrl is found but ivVideoCover is not, the break
    // leaves id at R.id.ivVideoCover and the last three are never searched.
    missingId: {
      id = R.id.ivUserHeadUrl;
      ImageView ivUserHeadUrl = (ImageView) rootView.findViewById(id);
      if (ivUserHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvUserIntroduction;
      TextView tvUserIntroduction = (TextView) rootView.findViewById(id);
      if (tvUserIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoDetails;
      TextView tvVideoDetails = (TextView) rootView.findViewById(id);
      if (tvVideoDetails == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = (TextView) rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout, or it throws
      // ClassCastException.
      return new RcvItemMyCourseBinding((LinearLayout) rootView, ivUserHeadUrl, ivVideoCover,
          tvUserIntroduction, tvVideoDetails, tvVideoName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
