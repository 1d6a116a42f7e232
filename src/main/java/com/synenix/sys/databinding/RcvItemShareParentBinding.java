/*
 * Gives typed access to the rcv_item_share_parent layout: a LinearLayout root with an ImageView, a
 * RecyclerView and three TextViews. The inflate overloads create the tree and pass its root to
 * bind. bind finds each child by ID and returns the holder, or throws naming the first missing
 * view.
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

public final class RcvItemShareParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUrl;

  /**
   * A RecyclerView inside the item; bind only locates it, so any adapter or layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNames;

  private RcvItemShareParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUrl,
      @NonNull RecyclerView rcv, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.rcv = rcv;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemShareParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemShareParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_item_share_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemShareParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each lookup, a break leaves it holding the missing view's ID.
    // The checks run in the order ivUrl, rcv, tvDetail, tvName, tvNames.
    missingId: {
      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = rootView.findViewById(id);
      if (tvNames == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeeded.
      return new RcvItemShareParentBinding((LinearLayout) rootView, ivUrl, rcv, tvDetail, tvName,
          tvNames);
    }
    // Looks up the resource name of that ID to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
