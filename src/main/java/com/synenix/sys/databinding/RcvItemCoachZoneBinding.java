/*
 * Gives typed access to the six child views of rcv_item_coach_zone, whose root is a LinearLayout.
 * inflate creates the tree and hands it to bind. bind searches the children in order and either
 * returns a binding holding all of them or throws for the first ID it cannot find; the instance
 * itself only stores the references.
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

public final class RcvItemCoachZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvNotPassNum;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final TextView tvVideoStatus;

  private RcvItemCoachZoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvNotPassNum, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoPrice,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvNotPassNum = tvNotPassNum;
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
  public static RcvItemCoachZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCoachZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned view is the layout's own
    // root. Passing true would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.rcv_item_coach_zone, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable parameter only holds for the detached case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCoachZoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it set to the view that failed. With all
    // six present the block returns and the throw below is not reached.
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvNotPassNum;
      TextView tvNotPassNum = rootView.findViewById(id);
      if (tvNotPassNum == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoPrice;
      TextView tvVideoPrice = rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new RcvItemCoachZoneBinding((LinearLayout) rootView, ivVideoCover, tvNotPassNum,
          tvVideoDuration, tvVideoName, tvVideoPrice, tvVideoStatus);
    }
    // The name has the form package:type/entry, for example com.synenix.sys:id/tvVideoPrice
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
