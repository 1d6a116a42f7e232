/*
 * Binds the activity_cycle_center layout: a progress bar, a back icon, an empty-state block with
 * its image and text, two RecyclerViews and a TextView. inflate creates the tree and passes its
 * root to bind. bind requires all eight views and throws on the first one not found, so a returned
 * binding always has every field set. getRoot returns the top LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityCycleCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its type; bind's local variable of the same name holds the looked-up view
   * before it reaches the constructor.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final RecyclerView leftRcv;

  @NonNull
  public final RecyclerView rightRcv;

  @NonNull
  public final TextView tvAddCycle;

  @NonNull
  public final TextView tvEmptyData;

  private ActivityCycleCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull ImageView ivBack, @NonNull ImageView ivEmptyData,
      @NonNull LinearLayout layEmptyData, @NonNull RecyclerView leftRcv,
      @NonNull RecyclerView rightRcv, @NonNull TextView tvAddCycle,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.leftRcv = leftRcv;
    this.rightRcv = rightRcv;
    this.tvAddCycle = tvAddCycle;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back directly; the parent, if any, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_cycle_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the previous ones succeeded. For example, if leftRcv is absent the
    // break leaves id as R.id.leftRcv, and rightRcv, tvAddCycle and tvEmptyData are not looked up.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.leftRcv;
      RecyclerView leftRcv = rootView.findViewById(id);
      if (leftRcv == null) {
        break missingId;
      }

      id = R.id.rightRcv;
      RecyclerView rightRcv = rootView.findViewById(id);
      if (rightRcv == null) {
        break missingId;
      }

      id = R.id.tvAddCycle;
      TextView tvAddCycle = rootView.findViewById(id);
      if (tvAddCycle == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityCycleCenterBinding((LinearLayout) rootView, ProgressBar, ivBack, ivEmptyData,
          layEmptyData, leftRcv, rightRcv, tvAddCycle, tvEmptyData);
    }
    // Names the missing view in the exception by resolving its ID to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
