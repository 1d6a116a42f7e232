/*
 * Wraps the action history fragment layout, a FrameLayout with a progress bar, an empty-data
 * LinearLayout and a RecyclerView, in typed fields. Either inflate method produces the root and
 * passes it to bind. Bind can also be used on its own with a root inflated elsewhere, as long as
 * that root is a FrameLayout containing all three ids.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentActionHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final RecyclerView rcv;

  private FragmentActionHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull LinearLayout layEmptyData,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.layEmptyData = layEmptyData;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root and must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_action_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    int id;
    // The checks run in the order ProgressBar, layEmptyData, rcv. If both of the last two are
    // absent, id still holds the layEmptyData id when the block is left, so that is the name the
    // message reports.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new FragmentActionHistoryBinding((FrameLayout) rootView, ProgressBar, layEmptyData,
          rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
