package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * Binding for rcv_item_cycle_center_group: one folder row with its marker icon, its name and the
 * nested list of the folder's plans. The root is a LinearLayout.
 */
public final class RcvItemCycleCenterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplateUrl;

  /**
   * rcv holds the folder's own plans; it is a separate list nested in this row.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTemplate;

  private RcvItemCycleCenterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplateUrl, @NonNull RecyclerView rcv, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.ivTemplateUrl = ivTemplateUrl;
    this.rcv = rcv;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCycleCenterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCycleCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_cycle_center_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCycleCenterGroupBinding bind(@NonNull View rootView) {
    int id;
    // All three views are required and are looked up in field order.
    missingId: {
      id = R.id.ivTemplateUrl;
      ImageView ivTemplateUrl = rootView.findViewById(id);
      if (ivTemplateUrl == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcvItemCycleCenterGroupBinding((LinearLayout) rootView, ivTemplateUrl, rcv,
          tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
