/*
 * Binds the rcv_item_history_record_segment layout, a LinearLayout row with a name and a
 * description text view. inflate builds the row and calls bind, which requires tvDescribe and then
 * tvName and throws on the first one that is absent.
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

import com.synenix.sys.R;

public final class RcvItemHistoryRecordSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  private RcvItemHistoryRecordSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescribe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistoryRecordSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistoryRecordSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row stays detached, as a RecyclerView adapter needs when it
    // creates a view holder; true adds it to parent immediately.
    View root = inflater.inflate(R.layout.rcv_item_history_record_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistoryRecordSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor order (root, tvDescribe, tvName), so swapping the two
      // TextViews here would compile but cross the labels.
      return new RcvItemHistoryRecordSegmentBinding((LinearLayout) rootView, tvDescribe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
