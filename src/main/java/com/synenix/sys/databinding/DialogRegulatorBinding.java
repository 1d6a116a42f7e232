/*
 * Binds the dialog_regulator layout, whose twelve child views include two RxButton controls, start
 * and end date rows with their text and tip labels, a tip frame, an RxWatchView, a SwitchCompat
 * and an ImageView named tvClose. The one-argument inflate goes through the three-argument one,
 * which detaches or attaches the root and then delegates to bind. bind checks the children one by
 * one in the order of the fields and passes them, with the root cast to CardView, to the private
 * constructor. An instance therefore exists only when every child was found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxWatchView;
import com.synenix.sys.R;

public final class DialogRegulatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RxButton btnComplete;

  @NonNull
  public final RxButton btnReset;

  @NonNull
  public final LinearLayout layEndDate;

  @NonNull
  public final LinearLayout layStartDate;

  @NonNull
  public final FrameLayout layTip;

  @NonNull
  public final RxWatchView rxWatchView;

  @NonNull
  public final SwitchCompat switchModel;

  /**
   * Despite the tv prefix this field is an ImageView, so it offers no text methods; the lookup in
   * bind is typed the same way.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTipEndDate;

  @NonNull
  public final TextView tvTipStartDate;

  private DialogRegulatorBinding(@NonNull CardView rootView, @NonNull RxButton btnComplete,
      @NonNull RxButton btnReset, @NonNull LinearLayout layEndDate,
      @NonNull LinearLayout layStartDate, @NonNull FrameLayout layTip,
      @NonNull RxWatchView rxWatchView, @NonNull SwitchCompat switchModel,
      @NonNull ImageView tvClose, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull TextView tvTipEndDate, @NonNull TextView tvTipStartDate) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnReset = btnReset;
    this.layEndDate = layEndDate;
    this.layStartDate = layStartDate;
    this.layTip = layTip;
    this.rxWatchView = rxWatchView;
    this.switchModel = switchModel;
    this.tvClose = tvClose;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTipEndDate = tvTipEndDate;
    this.tvTipStartDate = tvTipStartDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from that parent; the explicit addView
    // that follows is the only point where the root is attached.
    View root = inflater.inflate(R.layout.dialog_regulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegulatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in field order and stop at the first null. With btnComplete and btnReset
    // present but layEndDate missing, id holds R.id.layEndDate when the block is left and the nine
    // later lookups are skipped. The exception then names only that one view, even if others are
    // missing too.
    missingId: {
      id = R.id.btnComplete;
      RxButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnReset;
      RxButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.layEndDate;
      LinearLayout layEndDate = rootView.findViewById(id);
      if (layEndDate == null) {
        break missingId;
      }

      id = R.id.layStartDate;
      LinearLayout layStartDate = rootView.findViewById(id);
      if (layStartDate == null) {
        break missingId;
      }

      id = R.id.layTip;
      FrameLayout layTip = rootView.findViewById(id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.rxWatchView;
      RxWatchView rxWatchView = rootView.findViewById(id);
      if (rxWatchView == null) {
        break missingId;
      }

      id = R.id.switchModel;
      SwitchCompat switchModel = rootView.findViewById(id);
      if (switchModel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTipEndDate;
      TextView tvTipEndDate = rootView.findViewById(id);
      if (tvTipEndDate == null) {
        break missingId;
      }

      id = R.id.tvTipStartDate;
      TextView tvTipStartDate = rootView.findViewById(id);
      if (tvTipStartDate == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. Several neighbours share
      // a type, so swapping, for instance, tvEndDate and tvStartDate would still compile but bind
      // the wrong views.
      return new DialogRegulatorBinding((CardView) rootView, btnComplete, btnReset, layEndDate, layStartDate, layTip, rxWatchView, switchModel, tvClose, tvEndDate, tvStartDate, tvTipEndDate, tvTipStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
