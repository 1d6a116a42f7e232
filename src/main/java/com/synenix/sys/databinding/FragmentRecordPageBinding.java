/*
 * Wraps the fragment_record_page layout: a LinearLayout root with an ImageView, a TextView and a
 * ViewPager kept in final fields. inflate builds the tree and passes it to bind. bind looks up the
 * three children by ID in a fixed order and builds the instance only if all are found. Otherwise
 * it throws, naming the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.synenix.sys.R;

public final class FragmentRecordPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRecordPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvDate, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's LayoutParams. Attaching happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordPageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the ID that was not found. If
    // tvDate is missing, the message names tvDate and viewPager is never searched.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentRecordPageBinding((LinearLayout) rootView, ivShare, tvDate, viewPager);
    }
    // Only reachable by a break. getResourceName turns the int ID into its readable
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
