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

import com.synenix.sys.R;

/**
 * Binds rcv_item_dialog_share_action_list_detail, one cell of the action grid in the template
 * details dialog. The LinearLayout root must contain the three views below.
 */
public final class RcvItemDialogShareActionListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionNumber;

  private RcvItemDialogShareActionListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionName,
      @NonNull TextView tvActionNumber) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.tvActionName = tvActionName;
    this.tvActionNumber = tvActionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemDialogShareActionListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemDialogShareActionListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_dialog_share_action_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemDialogShareActionListDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the block, and id then names it.
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvActionNumber;
      TextView tvActionNumber = rootView.findViewById(id);
      if (tvActionNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcvItemDialogShareActionListDetailBinding((LinearLayout) rootView, ivActionUrl,
          tvActionName, tvActionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
