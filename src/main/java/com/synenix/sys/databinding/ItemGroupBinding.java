/*
 * Binds the item_group layout: a LinearLayout root containing the layTip LinearLayout and two
 * RecyclerViews, rcvImgList and rcvRecordList. bind looks up the three children in that order and
 * stops at the first one missing, reporting it by resource name; otherwise it returns a binding
 * with every field set. inflate builds the root and always passes it through bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layTip;

  public final RecyclerView rcvImgList;

  public final RecyclerView rcvRecordList;

  private ItemGroupBinding(LinearLayout rootView, LinearLayout layTip, RecyclerView rcvImgList,
      RecyclerView rcvRecordList) {
    this.rootView = rootView;
    this.layTip = layTip;
    this.rcvImgList = rcvImgList;
    this.rcvRecordList = rcvRecordList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGroupBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layTip;
      LinearLayout layTip = rootView.findViewById(id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.rcvImgList;
      // The two RecyclerViews share a type, so only their ids tell them apart; a layout with the
      // two ids swapped would still bind without error.
      RecyclerView rcvImgList = rootView.findViewById(id);
      if (rcvImgList == null) {
        break missingId;
      }

      id = R.id.rcvRecordList;
      RecyclerView rcvRecordList = rootView.findViewById(id);
      if (rcvRecordList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ItemGroupBinding((LinearLayout) rootView, layTip, rcvImgList, rcvRecordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
