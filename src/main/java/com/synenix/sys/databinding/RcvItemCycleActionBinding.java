/*
 * Holds the three child views of rcv_item_cycle_action, whose root is a LinearLayout: the
 * ImageView ivActionUrl and the TextViews tvActionDetail and tvActionName. inflate builds the view
 * tree and passes it to bind. bind searches the children in that order and returns a binding only
 * when all three are found, throwing for the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemCycleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  private RcvItemCycleActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCycleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCycleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what bind searches. Attaching, if asked, follows and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.rcv_item_cycle_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCycleActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the ID that failed; if ivActionUrl is
    // absent, neither text view is searched.
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tvActionDetail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new RcvItemCycleActionBinding((LinearLayout) rootView, ivActionUrl, tvActionDetail,
          tvActionName);
    }
    // Turns the numeric ID into its resource name, for example
    // com.synenix.sys:id/tvActionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
