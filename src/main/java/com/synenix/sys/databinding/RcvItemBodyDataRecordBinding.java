/*
 * Wraps the rcv_item_body_data_record layout, a RelativeLayout root with three TextViews. A
 * binding comes from either inflate overload, which inflates and then binds, or from bind called
 * on an existing root. bind resolves the three children in order, stops at the first that is
 * absent, and reports it in a NullPointerException.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemBodyDataRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private RcvItemBodyDataRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemBodyDataRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemBodyDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets matching layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.rcv_item_body_data_record, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemBodyDataRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because tvDelete is looked up first, a layout missing several of these views reports
      // tvDelete whenever it is among them.
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new RcvItemBodyDataRecordBinding((RelativeLayout) rootView, tvDelete, tvName, tvTime);
    }
    // For example, if tvDelete and tvName are found but tvTime is not, id is R.id.tvTime, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
