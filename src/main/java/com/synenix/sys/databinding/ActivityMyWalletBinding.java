/*
 * Builds the wallet screen from R.layout.activity_my_wallet under a CoordinatorLayout root. It
 * holds ten views: a CardView, a RecyclerView, empty-data image and text, three LinearLayouts and
 * three amount TextViews. Each inflate method ends in bind. bind looks up every ID in a fixed
 * order and builds the binding only when all are found, so each public field is set once and never
 * null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact CoordinatorLayout type, so callers can use that type
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layApplyWithdrawal;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final LinearLayout layWithdrawalRecord;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvAccumulativeSalesRevenue;

  @NonNull
  public final TextView tvAccumulativeWithdrawalAmount;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Private, and the only call is at the end of bind. The argument order must match the field
   * order that bind passes.
   */
  private ActivityMyWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layApplyWithdrawal,
      @NonNull LinearLayout layEmptyData, @NonNull LinearLayout layWithdrawalRecord,
      @NonNull RecyclerView rcv, @NonNull TextView tvAccumulativeSalesRevenue,
      @NonNull TextView tvAccumulativeWithdrawalAmount, @NonNull TextView tvEmptyData,
      @NonNull TextView tvWithdrawalAmount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivEmptyData = ivEmptyData;
    this.layApplyWithdrawal = layApplyWithdrawal;
    this.layEmptyData = layEmptyData;
    this.layWithdrawalRecord = layWithdrawalRecord;
    this.rcv = rcv;
    this.tvAccumulativeSalesRevenue = tvAccumulativeSalesRevenue;
    this.tvAccumulativeWithdrawalAmount = tvAccumulativeWithdrawalAmount;
    this.tvEmptyData = tvEmptyData;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater size the root for that
    // parent. The call still returns the root that bind needs.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any null lookup jump past the constructor to the throw below. id
    // keeps the last ID tried: if rcv were the first missing view, the message would name rcv even
    // when later views were also missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layApplyWithdrawal;
      LinearLayout layApplyWithdrawal = rootView.findViewById(id);
      if (layApplyWithdrawal == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.layWithdrawalRecord;
      LinearLayout layWithdrawalRecord = rootView.findViewById(id);
      if (layWithdrawalRecord == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvAccumulativeSalesRevenue;
      TextView tvAccumulativeSalesRevenue = rootView.findViewById(id);
      if (tvAccumulativeSalesRevenue == null) {
        break missingId;
      }

      id = R.id.tvAccumulativeWithdrawalAmount;
      TextView tvAccumulativeWithdrawalAmount = rootView.findViewById(id);
      if (tvAccumulativeWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      // The root passed to bind must be a CoordinatorLayout, or this cast throws
      // ClassCastException after all lookups succeed.
      return new ActivityMyWalletBinding((CoordinatorLayout) rootView, cardView, ivEmptyData,
          layApplyWithdrawal, layEmptyData, layWithdrawalRecord, rcv, tvAccumulativeSalesRevenue,
          tvAccumulativeWithdrawalAmount, tvEmptyData, tvWithdrawalAmount);
    }
    // getResourceName builds the full resource name from id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
