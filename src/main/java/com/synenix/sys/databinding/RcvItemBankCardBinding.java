/*
 * Holds the views of the rcv_item_bank_card layout: three plain TextViews and two RxTextViews
 * under a LinearLayout root. Either inflate overload inflates the layout and hands the new root to
 * bind, and bind may also be called on a root built elsewhere. bind resolves the five children by
 * id, returning a binding only if none is missing. The first id not found is reported in a
 * NullPointerException.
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

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

/**
 * Once bind has returned, each public field refers to a view that was found, matching the NonNull
 * annotations.
 */
public final class RcvItemBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankCardNum;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIsDefault;

  @NonNull
  public final RxTextView tvSetDefault;

  @NonNull
  public final RxTextView tvUnbind;

  private RcvItemBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankCardNum,
      @NonNull TextView tvBankName, @NonNull TextView tvIsDefault,
      @NonNull RxTextView tvSetDefault, @NonNull RxTextView tvUnbind) {
    this.rootView = rootView;
    this.tvBankCardNum = tvBankCardNum;
    this.tvBankName = tvBankName;
    this.tvIsDefault = tvIsDefault;
    this.tvSetDefault = tvSetDefault;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attach yields correct layout params without
    // attaching; the flag is honoured by the explicit add below.
    View root = inflater.inflate(R.layout.rcv_item_bank_card, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvBankCardNum;
      TextView tvBankCardNum = rootView.findViewById(id);
      if (tvBankCardNum == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvIsDefault;
      TextView tvIsDefault = rootView.findViewById(id);
      if (tvIsDefault == null) {
        break missingId;
      }

      id = R.id.tvSetDefault;
      // The declared type RxTextView drives the generic findViewById, so the view with this id
      // must be an RxTextView or the assignment fails with ClassCastException.
      RxTextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tvUnbind;
      RxTextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one.
      return new RcvItemBankCardBinding((LinearLayout) rootView, tvBankCardNum, tvBankName,
          tvIsDefault, tvSetDefault, tvUnbind);
    }
    // For example, if the first three views exist but tvSetDefault does not, id still holds
    // R.id.tvSetDefault and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
