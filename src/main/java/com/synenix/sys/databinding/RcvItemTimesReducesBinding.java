/*
 * Binds rcv_item_times_reduces, a LinearLayout root containing add and delete group ImageViews, a
 * NoLayout, a layTimes LinearLayout, a NoTextView and a TimesTextView, to six fields. Creation
 * goes through inflate, which optionally attaches the root, then bind, which fails on the first
 * child it cannot find, so every field of a returned binding is non-null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;

public final class RcvItemTimesReducesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivDeleteGroup;

  /**
   * The custom types NoLayout, NoTextView and TimesTextView must match the layout's elements,
   * since bind assigns each lookup result straight to a field of that type.
   */
  @NonNull
  public final NoLayout layNo;

  @NonNull
  public final LinearLayout layTimes;

  @NonNull
  public final NoTextView tvNo;

  @NonNull
  public final TimesTextView tvTimes;

  private RcvItemTimesReducesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddGroup, @NonNull ImageView ivDeleteGroup, @NonNull NoLayout layNo,
      @NonNull LinearLayout layTimes, @NonNull NoTextView tvNo, @NonNull TimesTextView tvTimes) {
    this.rootView = rootView;
    this.ivAddGroup = ivAddGroup;
    this.ivDeleteGroup = ivDeleteGroup;
    this.layNo = layNo;
    this.layTimes = layTimes;
    this.tvNo = tvNo;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTimesReducesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTimesReducesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; it never attaches, leaving that to
    // addView when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.rcv_item_times_reduces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTimesReducesBinding bind(@NonNull View rootView) {
    int id;
    // id advances through ivAddGroup, ivDeleteGroup, layNo, layTimes, tvNo, tvTimes; breaking out
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.ivAddGroup;
      ImageView ivAddGroup = rootView.findViewById(id);
      if (ivAddGroup == null) {
        break missingId;
      }

      id = R.id.ivDeleteGroup;
      ImageView ivDeleteGroup = rootView.findViewById(id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.layNo;
      NoLayout layNo = rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layTimes;
      LinearLayout layTimes = rootView.findViewById(id);
      if (layTimes == null) {
        break missingId;
      }

      id = R.id.tvNo;
      NoTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TimesTextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new RcvItemTimesReducesBinding((LinearLayout) rootView, ivAddGroup, ivDeleteGroup,
          layNo, layTimes, tvNo, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
