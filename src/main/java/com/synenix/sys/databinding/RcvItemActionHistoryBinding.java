/*
 * Gives typed access to the views of the rcv_item_action_history layout. Both inflate overloads
 * build the view tree from that resource and pass its root to bind. bind looks up one RecyclerView
 * and three TextViews by ID and keeps them, with the FrameLayout root, in final fields. Any of the
 * four IDs being absent makes bind throw, so every instance holds non-null views.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemActionHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCompleteDate;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPredict;

  private RcvItemActionHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcv,
      @NonNull TextView tvCompleteDate, @NonNull TextView tvFolderName,
      @NonNull TextView tvPredict) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvCompleteDate = tvCompleteDate;
    this.tvFolderName = tvFolderName;
    this.tvPredict = tvPredict;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemActionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root's layout params against it, but attach is
   * always false here; when attachToParent is true the root is added by addView instead, which
   * needs a non-null parent.
   */
  @NonNull
  public static RcvItemActionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_action_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs in a fixed order and leaves the labeled block at the first null one, so if
   * both tvCompleteDate and tvPredict are absent the exception names tvCompleteDate.
   */
  @NonNull
  public static RcvItemActionHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvCompleteDate;
      TextView tvCompleteDate = rootView.findViewById(id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvPredict;
      TextView tvPredict = rootView.findViewById(id);
      if (tvPredict == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another class throws ClassCastException even
      // when all four children are found.
      return new RcvItemActionHistoryBinding((FrameLayout) rootView, rcv, tvCompleteDate,
          tvFolderName, tvPredict);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
