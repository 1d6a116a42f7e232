/*
 * Binds the rcv_item_history_page_record layout, whose LinearLayout root holds two RecyclerViews:
 * rcv and rcvRecordNote. inflate creates the view tree and delegates to bind, which requires both
 * lists to exist and fails on the first missing one.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemHistoryPageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvRecordNote;

  private RcvItemHistoryPageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcvRecordNote) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.rcvRecordNote = rcvRecordNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistoryPageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistoryPageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_history_page_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistoryPageRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both lists are absent only rcv is reported; the error
    // names one view at a time.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcvRecordNote;
      RecyclerView rcvRecordNote = rootView.findViewById(id);
      if (rcvRecordNote == null) {
        break missingId;
      }

      // Neither list has an adapter yet; the caller fills each one separately after binding.
      return new RcvItemHistoryPageRecordBinding((LinearLayout) rootView, rcv, rcvRecordNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
