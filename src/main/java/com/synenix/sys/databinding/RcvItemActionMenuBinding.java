/*
 * Gives typed access to the views of the rcv_item_action_menu layout: an indicator view, a
 * LinearLayout and two TextViews under a RelativeLayout root. Both inflate overloads build the
 * tree from that resource and pass it to bind. bind finds the four IDs in order and throws on the
 * first absent one, naming it, so instances never hold null views.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemActionMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipNum;

  private RcvItemActionMenuBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
      @NonNull LinearLayout layName, @NonNull TextView tvName, @NonNull TextView tvTipNum) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layName = layName;
    this.tvName = tvName;
    this.tvTipNum = tvTipNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; attaching is done by addView afterwards, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RcvItemActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is indicator, layName, tvName, tvTipNum; if layName and tvTipNum are both absent,
   * the exception names layName.
   */
  @NonNull
  public static RcvItemActionMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayout layName = rootView.findViewById(id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTipNum;
      TextView tvTipNum = rootView.findViewById(id);
      if (tvTipNum == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child was
      // found.
      return new RcvItemActionMenuBinding((RelativeLayout) rootView, indicator, layName, tvName,
          tvTipNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
