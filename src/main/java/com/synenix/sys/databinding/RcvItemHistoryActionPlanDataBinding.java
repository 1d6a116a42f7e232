/*
 * Wraps the rcv_item_history_action_plan_data layout, an entry in a history list with an image, a
 * note container, a nested list and three text fields. inflate builds the view tree and bind
 * checks that all six required children exist before storing them. Once constructed, the fields
 * are final and point into the same view tree returned by getRoot, so changes made through them
 * show up in that root.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemHistoryActionPlanDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found and typed here; no image is loaded into it by this class.
   */
  @NonNull
  public final ImageView ivActionUrl;

  /**
   * Container around tvActionNote, so a caller can show or hide the note area as a whole rather
   * than only the text.
   */
  @NonNull
  public final FrameLayout layActionNote;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvActionGroupName;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionNote;

  private RcvItemHistoryActionPlanDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull FrameLayout layActionNote,
      @NonNull RecyclerView rcv, @NonNull TextView tvActionGroupName,
      @NonNull TextView tvActionName, @NonNull TextView tvActionNote) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.layActionNote = layActionNote;
    this.rcv = rcv;
    this.tvActionGroupName = tvActionGroupName;
    this.tvActionName = tvActionName;
    this.tvActionNote = tvActionNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistoryActionPlanDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistoryActionPlanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent for layout params while not attaching lets a RecyclerView attach the row
    // itself later; a row attached early would make that later attach fail because the view
    // already has a parent.
    View root = inflater.inflate(R.layout.rcv_item_history_action_plan_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistoryActionPlanDataBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the return and falls through to the throw, so one error path
    // serves all six lookups.
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.layActionNote;
      FrameLayout layActionNote = rootView.findViewById(id);
      if (layActionNote == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvActionGroupName;
      TextView tvActionGroupName = rootView.findViewById(id);
      if (tvActionGroupName == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvActionNote;
      TextView tvActionNote = rootView.findViewById(id);
      if (tvActionNote == null) {
        break missingId;
      }

      // The root is cast without a check, which holds only while the layout's top element stays a
      // LinearLayout; otherwise this line throws ClassCastException.
      return new RcvItemHistoryActionPlanDataBinding((LinearLayout) rootView, ivActionUrl,
          layActionNote, rcv, tvActionGroupName, tvActionName, tvActionNote);
    }
    // Turns the numeric ID into its resource name, so the message reads as the package:id/entry
    // form, such as ending in id/tvActionNote, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
