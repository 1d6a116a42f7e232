/*
 * Gives typed access to the seven views of the activity_apply_withdrawal layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each view by id in a
 * fixed order and throws at the first absent one; otherwise it passes them all, with the root cast
 * to LinearLayout, to the private constructor. Every public field is thus final and non-null in
 * any instance.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityApplyWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSubmit;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layAddBankCard;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Argument order must match the call in bind; the adjacent ImageView and TextView pairs would
   * still compile if swapped.
   */
  private ActivityApplyWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnSubmit, @NonNull EditText editAmount, @NonNull ImageView ivBankCard,
      @NonNull ImageView ivMore, @NonNull LinearLayout layAddBankCard,
      @NonNull TextView tvBankCard, @NonNull TextView tvWithdrawalAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editAmount = editAmount;
    this.ivBankCard = ivBankCard;
    this.ivMore = ivMore;
    this.layAddBankCard = layAddBankCard;
    this.tvBankCard = tvBankCard;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root that bind expects;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_apply_withdrawal, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leads to the exception with the failing id.
    missingId: {
      id = R.id.btnSubmit;
      RxButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAmount;
      EditText editAmount = rootView.findViewById(id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.ivBankCard;
      ImageView ivBankCard = rootView.findViewById(id);
      if (ivBankCard == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layAddBankCard;
      LinearLayout layAddBankCard = rootView.findViewById(id);
      if (layAddBankCard == null) {
        break missingId;
      }

      id = R.id.tvBankCard;
      TextView tvBankCard = rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root other than LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityApplyWithdrawalBinding((LinearLayout) rootView, btnSubmit, editAmount,
          ivBankCard, ivMore, layAddBankCard, tvBankCard, tvWithdrawalAmount);
    }
    // Example: if ivBankCard is absent, btnSubmit and editAmount were already found, id holds
    // R.id.ivBankCard, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
