/*
 * Gives typed access to the views of the rcv_item_aerobic layout: three RxButtons, an ImageView,
 * two LinearLayouts, a NoLayout, two TextViews, a MileageTextView and a NoTextView under a
 * LinearLayout root. Both inflate overloads build the tree from that resource and pass the root to
 * bind. bind looks up all eleven IDs in order and builds the binding only when every one is found.
 * On the first absent ID it throws naming it, so no field is ever null.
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

import com.app.library.widget.RxButton;
import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.MileageTextView;
import com.synenix.sys.model.action.widget.textview.NoTextView;

public final class RcvItemAerobicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnManualRecord;

  @NonNull
  public final RxButton btnReset;

  @NonNull
  public final RxButton btnStartCountdown;

  @NonNull
  public final ImageView ivDeleteGroup;

  @NonNull
  public final LinearLayout layMileage;

  /**
   * The lookup result is assigned to this app-specific type, so a view with this ID but of another
   * class throws ClassCastException at that assignment, not at the null check.
   */
  @NonNull
  public final NoLayout layNo;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MileageTextView tvMileage;

  @NonNull
  public final NoTextView tvNo;

  @NonNull
  public final TextView tvUnit;

  private RcvItemAerobicBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnManualRecord, @NonNull RxButton btnReset,
      @NonNull RxButton btnStartCountdown, @NonNull ImageView ivDeleteGroup,
      @NonNull LinearLayout layMileage, @NonNull NoLayout layNo, @NonNull LinearLayout layRecord,
      @NonNull TextView tvDuration, @NonNull MileageTextView tvMileage, @NonNull NoTextView tvNo,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnManualRecord = btnManualRecord;
    this.btnReset = btnReset;
    this.btnStartCountdown = btnStartCountdown;
    this.ivDeleteGroup = ivDeleteGroup;
    this.layMileage = layMileage;
    this.layNo = layNo;
    this.layRecord = layRecord;
    this.tvDuration = tvDuration;
    this.tvMileage = tvMileage;
    this.tvNo = tvNo;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAerobicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params while inflating; attaching happens afterwards through
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RcvItemAerobicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_aerobic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in field order and id is reassigned before each, so after a break it holds
   * the first absent ID; with btnReset and tvUnit both absent the message names btnReset.
   */
  @NonNull
  public static RcvItemAerobicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnManualRecord;
      RxButton btnManualRecord = rootView.findViewById(id);
      if (btnManualRecord == null) {
        break missingId;
      }

      id = R.id.btnReset;
      RxButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStartCountdown;
      RxButton btnStartCountdown = rootView.findViewById(id);
      if (btnStartCountdown == null) {
        break missingId;
      }

      id = R.id.ivDeleteGroup;
      ImageView ivDeleteGroup = rootView.findViewById(id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.layMileage;
      LinearLayout layMileage = rootView.findViewById(id);
      if (layMileage == null) {
        break missingId;
      }

      id = R.id.layNo;
      // findViewById returns the type the variable asks for, so a wrong view class surfaces here
      // as ClassCastException; the same holds for tvMileage and tvNo below.
      NoLayout layNo = rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layRecord;
      LinearLayout layRecord = rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      MileageTextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvNo;
      NoTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException after
      // all eleven children were found.
      return new RcvItemAerobicBinding((LinearLayout) rootView, btnManualRecord, btnReset,
          btnStartCountdown, ivDeleteGroup, layMileage, layNo, layRecord, tvDuration, tvMileage,
          tvNo, tvUnit);
    }
    // getResourceName converts the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
