/*
 * Wraps the fragment_sales_situation layout: a LinearLayout root holding two TextViews kept in
 * final fields. inflate builds the tree and hands it to bind. bind finds both TextViews by ID and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentSalesSituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final TextView tvSalesPrice;

  private FragmentSalesSituationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSalesCount, @NonNull TextView tvSalesPrice) {
    this.rootView = rootView;
    this.tvSalesCount = tvSalesCount;
    this.tvSalesPrice = tvSalesPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for the root's LayoutParams; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_sales_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesSituationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the missing view. With
    // tvSalesCount present and tvSalesPrice absent, the message names tvSalesPrice.
    missingId: {
      id = R.id.tvSalesCount;
      TextView tvSalesCount = rootView.findViewById(id);
      if (tvSalesCount == null) {
        break missingId;
      }

      id = R.id.tvSalesPrice;
      TextView tvSalesPrice = rootView.findViewById(id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentSalesSituationBinding((LinearLayout) rootView, tvSalesCount, tvSalesPrice);
    }
    // Only reachable through a break; the int ID becomes its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
