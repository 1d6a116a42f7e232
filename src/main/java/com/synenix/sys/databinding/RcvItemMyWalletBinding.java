/*
 * Wires the rcv_item_my_wallet layout, a RelativeLayout holding five TextViews, to public final
 * fields. Both inflate methods delegate to bind, which resolves every id before constructing, so a
 * built instance never has a missing view.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemMyWalletBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private RcvItemMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreateDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCreateDate = tvCreateDate;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentType = tvPaymentType;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the returned view is the layout root that bind needs, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.rcv_item_my_wallet, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemMyWalletBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // All five lookups are TextViews, searched in this order; a missing tvPrice, for example,
    // leaves id at R.id.tvPrice and skips tvTitle.
    missingId: {
      id = R.id.tvCreateDate;
      TextView tvCreateDate = (TextView) rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = (TextView) rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new RcvItemMyWalletBinding((RelativeLayout) rootView, tvCreateDate, tvOrderNo,
          tvPaymentType, tvPrice, tvTitle);
    }
    // The id's resource name lets the message say which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
