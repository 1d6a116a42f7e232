/*
 * Binds the rcv_item_tabata layout, a LinearLayout root holding three RxButton buttons, a
 * NoLayout, a statistics LinearLayout, a NoTextView and three TextViews, to nine public fields.
 * bind resolves each by ID in a fixed order and builds the binding only when all nine are found;
 * the inflate overloads delegate to it after inflating and optionally attaching the root.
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

import com.app.library.widget.RxButton;
import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;

public final class RcvItemTabataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnDelete;

  @NonNull
  public final RxButton btnSetting;

  @NonNull
  public final RxButton btnStart;

  /**
   * Typed as NoLayout, so the view under R.id.layNo must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoLayout layNo;

  @NonNull
  public final LinearLayout layStatistics;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvIntervalTime;

  /**
   * Likewise declared as NoTextView, so a plain TextView under R.id.tvNo would fail at bind time.
   */
  @NonNull
  public final NoTextView tvNo;

  @NonNull
  public final TextView tvTrainingTime;

  private RcvItemTabataBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnDelete,
      @NonNull RxButton btnSetting, @NonNull RxButton btnStart, @NonNull NoLayout layNo,
      @NonNull LinearLayout layStatistics, @NonNull TextView tvGroupCount,
      @NonNull TextView tvIntervalTime, @NonNull NoTextView tvNo, @NonNull TextView tvTrainingTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSetting = btnSetting;
    this.btnStart = btnStart;
    this.layNo = layNo;
    this.layStatistics = layStatistics;
    this.tvGroupCount = tvGroupCount;
    this.tvIntervalTime = tvIntervalTime;
    this.tvNo = tvNo;
    this.tvTrainingTime = tvTrainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTabataBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form skips the parent entirely, returning a root that has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTabataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_tabata, parent, false);
    // addView is only reached when attachToParent is true, and then parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTabataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnDelete, btnSetting, btnStart, layNo, layStatistics, tvGroupCount,
    // tvIntervalTime, tvNo, tvTrainingTime; if, say, btnStart and tvNo are both absent, only
    // btnStart is reported because the block is left at the first null.
    missingId: {
      id = R.id.btnDelete;
      RxButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      RxButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnStart;
      RxButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.layNo;
      NoLayout layNo = rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layStatistics;
      LinearLayout layStatistics = rootView.findViewById(id);
      if (layStatistics == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvIntervalTime;
      TextView tvIntervalTime = rootView.findViewById(id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tvNo;
      NoTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTrainingTime;
      TextView tvTrainingTime = rootView.findViewById(id);
      if (tvTrainingTime == null) {
        break missingId;
      }

      return new RcvItemTabataBinding((LinearLayout) rootView, btnDelete, btnSetting, btnStart,
          layNo, layStatistics, tvGroupCount, tvIntervalTime, tvNo, tvTrainingTime);
    }
    // Reached only through a break, with id holding the missing view's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
