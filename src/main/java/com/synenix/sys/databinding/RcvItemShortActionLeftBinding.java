/*
 * Maps the rcv_item_short_action_left layout onto typed view fields. Inflate builds the view tree,
 * may add it to a parent, and passes the root to bind, which finds each required child by ID and
 * hands them to the private constructor; a missing child makes bind throw.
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

public final class RcvItemShortActionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layHead;

  @NonNull
  public final RecyclerView rcvLeftChild;

  @NonNull
  public final TextView tvWeek;

  private RcvItemShortActionLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layHead, @NonNull RecyclerView rcvLeftChild,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.layHead = layHead;
    this.rcvLeftChild = rcvLeftChild;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemShortActionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemShortActionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach; attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_item_short_action_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemShortActionLeftBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still naming that view, so the exception reports
    // the first missing child in order: layHead, then rcvLeftChild, then tvWeek.
    missingId: {
      id = R.id.layHead;
      LinearLayout layHead = rootView.findViewById(id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.rcvLeftChild;
      RecyclerView rcvLeftChild = rootView.findViewById(id);
      if (rcvLeftChild == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RcvItemShortActionLeftBinding((LinearLayout) rootView, layHead, rcvLeftChild,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
