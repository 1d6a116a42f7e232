/*
 * Gives typed access to the three children of the rcv_item_replace_action layout, a CardView, an
 * ImageView and a TextView, under a LinearLayout root. The inflate overloads create the tree from
 * that layout and pass it to bind. bind finds each child by ID and stops at the first missing one;
 * otherwise it returns a holder whose fields never change.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemReplaceActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionName;

  private RcvItemReplaceActionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivActionUrl = ivActionUrl;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemReplaceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemReplaceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout's own root is returned. When attachToParent is true the root
    // is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.rcv_item_replace_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemReplaceActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so breaking out leaves it on the missing
    // view. The checks run in the order cardView, ivActionUrl, tvActionName.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new RcvItemReplaceActionBinding((LinearLayout) rootView, cardView, ivActionUrl,
          tvActionName);
    }
    // Converts the failing ID to its resource name so the NullPointerException message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
