/*
 * Binds the rcv_item_history_segment layout, a history entry with an image, a chapter name, a
 * nested list and separate hour, minute and second text views. inflate creates the view tree and
 * bind resolves all seven children in order, so a holder exists only when the layout is complete.
 * The time parts are kept as separate views, so the caller formats and sets each one; tvHourLabel
 * is its own view, so the hour label can be changed or hidden apart from the hour value.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemHistorySegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private RcvItemHistorySegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull RecyclerView rcv,
      @NonNull TextView tvChapterName, @NonNull TextView tvHour, @NonNull TextView tvHourLabel,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    // Stores the looked-up views as given; nothing is copied or checked again after bind.
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.rcv = rcv;
    this.tvChapterName = tvChapterName;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistorySegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistorySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with parent null and attachToParent false, which is the only
    // null parent this path accepts without failing.
    View root = inflater.inflate(R.layout.rcv_item_history_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistorySegmentBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, tvHour and tvSecond are both absent, only tvHour is reported, because the
    // block exits at the first failure and id still holds R.id.tvHour.
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourLabel;
      TextView tvHourLabel = rootView.findViewById(id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // All seven lookups succeeded; the order of arguments must match the constructor, since
      // several of them share the TextView type.
      return new RcvItemHistorySegmentBinding((LinearLayout) rootView, ivActionUrl, rcv,
          tvChapterName, tvHour, tvHourLabel, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
