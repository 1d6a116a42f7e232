/*
 * Gives typed access to the views of the rcv_item_aerobics layout: three ImageViews and a TextView
 * under a CardView root. Both inflate overloads build the tree from that resource and pass its
 * root to bind. bind finds the four IDs in order and throws on the first absent one, naming it, so
 * every instance holds non-null views.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemAerobicsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final TextView tvActionName;

  private RcvItemAerobicsBinding(@NonNull CardView rootView, @NonNull ImageView ivActionUrl,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIsSelected,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.ivDelete = ivDelete;
    this.ivIsSelected = ivIsSelected;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAerobicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is attached by addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RcvItemAerobicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_aerobics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ivActionUrl, ivDelete, ivIsSelected, tvActionName; if ivDelete and tvActionName are
   * both absent, the exception names ivDelete.
   */
  @NonNull
  public static RcvItemAerobicsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIsSelected;
      ImageView ivIsSelected = rootView.findViewById(id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException, even when all four
      // children were found.
      return new RcvItemAerobicsBinding((CardView) rootView, ivActionUrl, ivDelete, ivIsSelected,
          tvActionName);
    }
    // getResourceName turns the int ID into its full resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
