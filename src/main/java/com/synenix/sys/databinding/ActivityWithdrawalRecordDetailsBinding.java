/*
 * Binds the activity_withdrawal_record_details layout: a LinearLayout root, a title bar with a
 * back icon and status bar, and labels and containers for details such as order number, price,
 * status and dates. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind. bind checks fourteen ids in a fixed order and only after all of them are found calls the
 * private constructor. The first missing id ends bind with a NullPointerException that carries its
 * full resource name, so no field of a returned binding is null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityWithdrawalRecordDetailsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layCompleteDate;

  /**
   * Each field has the type of its layout element, so this container is a CardView, not a
   * LinearLayout like the other lay fields.
   */
  @NonNull
  public final CardView layFailureReason;

  @NonNull
  public final LinearLayout layPushCoach;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvCompleteDate;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserAccount;

  /**
   * Private, so instances come only from bind after every argument is known to be non-null.
   */
  private ActivityWithdrawalRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout layCompleteDate,
      @NonNull CardView layFailureReason, @NonNull LinearLayout layPushCoach,
      @NonNull RelativeLayout layTitle, @NonNull RxStatusBar statusBar,
      @NonNull TextView tvCompleteDate, @NonNull TextView tvCreateDate,
      @NonNull TextView tvFailureReason, @NonNull TextView tvOrderNo, @NonNull TextView tvPrice,
      @NonNull TextView tvRealName, @NonNull TextView tvStatus, @NonNull TextView tvUserAccount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layCompleteDate = layCompleteDate;
    this.layFailureReason = layFailureReason;
    this.layPushCoach = layPushCoach;
    this.layTitle = layTitle;
    this.statusBar = statusBar;
    this.tvCompleteDate = tvCompleteDate;
    this.tvCreateDate = tvCreateDate;
    this.tvFailureReason = tvFailureReason;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvRealName = tvRealName;
    this.tvStatus = tvStatus;
    this.tvUserAccount = tvUserAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters of the parent's type
    // while returning the root itself.
    View root = inflater.inflate(R.layout.activity_withdrawal_record_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalRecordDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break; lookups stop
      // at the first missing view in this order.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layCompleteDate;
      LinearLayout layCompleteDate = rootView.findViewById(id);
      if (layCompleteDate == null) {
        break missingId;
      }

      id = R.id.layFailureReason;
      // findViewById returns a generic type, so a view with this id that is not a CardView causes
      // a ClassCastException at this assignment rather than a null.
      CardView layFailureReason = rootView.findViewById(id);
      if (layFailureReason == null) {
        break missingId;
      }

      id = R.id.layPushCoach;
      LinearLayout layPushCoach = rootView.findViewById(id);
      if (layPushCoach == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCompleteDate;
      TextView tvCompleteDate = rootView.findViewById(id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFailureReason;
      TextView tvFailureReason = rootView.findViewById(id);
      if (tvFailureReason == null) {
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

      id = R.id.tvRealName;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserAccount;
      TextView tvUserAccount = rootView.findViewById(id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws if the root is not a
      // LinearLayout.
      return new ActivityWithdrawalRecordDetailsBinding((LinearLayout) rootView, ivBack,
          layCompleteDate, layFailureReason, layPushCoach, layTitle, statusBar, tvCompleteDate,
          tvCreateDate, tvFailureReason, tvOrderNo, tvPrice, tvRealName, tvStatus, tvUserAccount);
    }
    // For example, if tvOrderNo is absent, id still holds R.id.tvOrderNo and the message ends in
    // ":id/tvOrderNo" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
