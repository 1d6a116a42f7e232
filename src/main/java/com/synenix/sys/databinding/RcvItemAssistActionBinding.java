/*
 * Binds the rcv_item_assist_action layout, whose FrameLayout root contains an RxButton, an
 * ImageView and two TextViews. A caller gets a binding by inflating through either inflate
 * overload, which both delegate to bind, or by calling bind on an existing root. bind looks up the
 * four children in turn and stops at the first absent one, which it reports in a
 * NullPointerException.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class RcvItemAssistActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnReplace;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  private RcvItemAssistActionBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnReplace,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.btnReplace = btnReplace;
    this.ivActionUrl = ivActionUrl;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAssistActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAssistActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is never left to the inflater; the explicit
    // addView below does it instead.
    View root = inflater.inflate(R.layout.rcv_item_assist_action, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAssistActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, only the earliest one
      // checked is reported.
      id = R.id.btnReplace;
      RxButton btnReplace = rootView.findViewById(id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tvActionDetail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout.
      return new RcvItemAssistActionBinding((FrameLayout) rootView, btnReplace, ivActionUrl,
          tvActionDetail, tvActionName);
    }
    // getResourceName turns the integer id left over from the failed lookup into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
