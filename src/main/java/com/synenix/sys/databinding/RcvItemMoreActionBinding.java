/*
 * Binds the rcv_item_more_action layout, a LinearLayout row with four text views for the plan name
 * and its counts plus a WaveView. inflate creates the row and bind resolves the five children in
 * order, throwing on the first that is absent. The holder returns the same views that live under
 * getRoot, so an adapter can set the texts and update the WaveView directly.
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

import com.app.view.wave.WaveView;
import com.synenix.sys.R;

public final class RcvItemMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTrainTimes;

  /**
   * WaveView comes from the app's own widget package; bind only finds and types it and leaves all
   * of its settings to the caller.
   */
  @NonNull
  public final WaveView waveLoadingView;

  private RcvItemMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionCount, @NonNull TextView tvGroupCount,
      @NonNull TextView tvPlanName, @NonNull TextView tvTrainTimes,
      @NonNull WaveView waveLoadingView) {
    this.rootView = rootView;
    this.tvActionCount = tvActionCount;
    this.tvGroupCount = tvGroupCount;
    this.tvPlanName = tvPlanName;
    this.tvTrainTimes = tvTrainTimes;
    this.waveLoadingView = waveLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reusing this with attachToParent true inside a RecyclerView adapter would add the row twice,
    // once here and once by the list, so adapters pass false.
    View root = inflater.inflate(R.layout.rcv_item_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemMoreActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvActionCount;
      TextView tvActionCount = rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvTrainTimes;
      TextView tvTrainTimes = rootView.findViewById(id);
      if (tvTrainTimes == null) {
        break missingId;
      }

      id = R.id.waveLoadingView;
      // Checked last, so a layout missing both a text view and the WaveView reports the text view
      // first.
      WaveView waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      // The cast trusts that the root is a LinearLayout; a different root type ends in
      // ClassCastException instead of the missing-view error.
      return new RcvItemMoreActionBinding((LinearLayout) rootView, tvActionCount, tvGroupCount,
          tvPlanName, tvTrainTimes, waveLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
