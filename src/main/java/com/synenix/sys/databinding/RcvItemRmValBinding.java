/*
 * Binds the rcv_item_rm_val layout: a LinearLayout root holding an RxButton, an EditText, an
 * ImageView and two TextViews. Both inflate overloads end in bind, which resolves each child by ID
 * in turn and builds the holder. bind also works on a tree inflated by other code, as long as
 * every ID is present and the root is a LinearLayout.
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

public final class RcvItemRmValBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as RxButton, and findViewById's generic result is cast to that type, so a
   * view with this ID of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RxButton btnPredictiveValue;

  @NonNull
  public final EditText editVal;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvUnit;

  private RcvItemRmValBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnPredictiveValue, @NonNull EditText editVal,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionDetail, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnPredictiveValue = btnPredictiveValue;
    this.editVal = editVal;
    this.ivActionUrl = ivActionUrl;
    this.tvActionDetail = tvActionDetail;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemRmValBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemRmValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root comes back. A non-null parent only shapes
    // its layout params until the root is added below, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.rcv_item_rm_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemRmValBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so after a break id names the first missing view in the order
    // btnPredictiveValue, editVal, ivActionUrl, tvActionDetail, tvUnit.
    missingId: {
      id = R.id.btnPredictiveValue;
      RxButton btnPredictiveValue = rootView.findViewById(id);
      if (btnPredictiveValue == null) {
        break missingId;
      }

      id = R.id.editVal;
      EditText editVal = rootView.findViewById(id);
      if (editVal == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new RcvItemRmValBinding((LinearLayout) rootView, btnPredictiveValue, editVal,
          ivActionUrl, tvActionDetail, tvUnit);
    }
    // The ID becomes a resource name so the thrown message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
