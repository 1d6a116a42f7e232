/*
 * Binds the rcv_item_plan_setting layout, a LinearLayout with an EditText, an ImageView and three
 * TextViews, to typed fields. The inflate overloads delegate to bind, which locates each child by
 * id and throws naming the first one absent. Otherwise bind builds the instance through the
 * private constructor.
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

import com.synenix.sys.R;

public final class RcvItemPlanSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view at R.id.editVal must be one; a plain TextView there would fail
   * the cast in bind.
   */
  @NonNull
  public final EditText editVal;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  private RcvItemPlanSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText editVal,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionDetail, @NonNull TextView tvTip,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.editVal = editVal;
    this.ivActionUrl = ivActionUrl;
    this.tvActionDetail = tvActionDetail;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than parent; a non-null parent still sets layout
    // params for it.
    View root = inflater.inflate(R.layout.rcv_item_plan_setting, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPlanSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // editVal is checked first; if only tvUnit is missing, four lookups succeed and id ends at
    // R.id.tvUnit.
    missingId: {
      id = R.id.editVal;
      EditText editVal = (EditText) rootView.findViewById(id);
      if (editVal == null) {
        break missingId;
      }

      id = R.id.ivActionUrl;
      ImageView ivActionUrl = (ImageView) rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.tvActionDetail;
      TextView tvActionDetail = (TextView) rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new RcvItemPlanSettingBinding((LinearLayout) rootView, editVal, ivActionUrl,
          tvActionDetail, tvTip, tvUnit);
    }
    // The id's resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
