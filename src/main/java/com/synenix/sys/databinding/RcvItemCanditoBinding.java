/*
 * Provides typed views for the rcv_item_candito layout: a LinearLayout root holding a nested
 * LinearLayout, a RecyclerView and two TextViews. The inflate overloads create the layout and
 * delegate to bind, and bind can also wrap a root inflated elsewhere. bind finds the four children
 * in order and builds the binding only when all exist. Otherwise it throws with the first missing
 * id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemCanditoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final TextView tvActionTitle;

  private RcvItemCanditoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDetails, @NonNull RecyclerView rcv, @NonNull TextView tvActionTip,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.layDetails = layDetails;
    this.rcv = rcv;
    this.tvActionTip = tvActionTip;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCanditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCanditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attach keeps adding to the parent under the explicit check below, while
    // still letting the parent shape the layout params.
    View root = inflater.inflate(R.layout.rcv_item_candito, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCanditoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layDetails;
      LinearLayout layDetails = rootView.findViewById(id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The RecyclerView is only located here; no adapter or layout manager is set by this class.
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvActionTip;
      TextView tvActionTip = rootView.findViewById(id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, separately from layDetails, which is a LinearLayout
      // found among the descendants.
      return new RcvItemCanditoBinding((LinearLayout) rootView, layDetails, rcv, tvActionTip,
          tvActionTitle);
    }
    // id holds whichever lookup failed last before the break; for example, a missing rcv yields
    // the resource name of R.id.rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
