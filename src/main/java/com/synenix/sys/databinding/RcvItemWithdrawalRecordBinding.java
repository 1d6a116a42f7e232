/*
 * Binds the withdrawal record list item layout, whose root is a RelativeLayout holding four text
 * views and one image view. Callers get a binding either from inflate, which builds the view tree
 * and may attach it to a parent, or from bind on a view they already hold. Both routes end in
 * bind, which checks every required child by ID. It returns a holder only when all five are found,
 * so the public fields are never null after construction.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as an ImageView, so it takes an image or drawable rather than text.
   */
  @NonNull
  public final ImageView tvWithdrawalType;

  private RcvItemWithdrawalRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreateDate, @NonNull TextView tvOrderNo, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull ImageView tvWithdrawalType) {
    this.rootView = rootView;
    this.tvCreateDate = tvCreateDate;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWithdrawalType = tvWithdrawalType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is asked for, so the returned root is the
    // item itself and not the parent.
    View root = inflater.inflate(R.layout.rcv_item_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemWithdrawalRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups share one id variable; a missing child jumps past the constructor to the throw,
    // which converts id into a readable resource name.
    missingId: {
      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalType;
      ImageView tvWithdrawalType = rootView.findViewById(id);
      if (tvWithdrawalType == null) {
        break missingId;
      }

      // The layout's root view must be a RelativeLayout for this cast to succeed.
      return new RcvItemWithdrawalRecordBinding((RelativeLayout) rootView, tvCreateDate, tvOrderNo,
          tvPrice, tvTitle, tvWithdrawalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
