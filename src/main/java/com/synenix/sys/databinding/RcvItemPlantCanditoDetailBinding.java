/*
 * Maps the rcv_item_plant_candito_detail layout, a ConstraintLayout holding an ImageView and two
 * TextViews, to typed fields. Inflating goes through bind, which finds every child before an
 * instance exists, so the fields are never null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemPlantCanditoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, narrowing the View type of the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionUrl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  private RcvItemPlantCanditoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPlantCanditoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPlantCanditoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.rcv_item_plant_candito_detail, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPlantCanditoDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Three lookups in order; if tvActionDetail is missing, id is R.id.tvActionDetail and
    // tvActionName is never searched.
    missingId: {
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

      id = R.id.tvActionName;
      TextView tvActionName = (TextView) rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view passed in is a
      // ConstraintLayout.
      return new RcvItemPlantCanditoDetailBinding((ConstraintLayout) rootView, ivActionUrl,
          tvActionDetail, tvActionName);
    }
    // getResourceName converts the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
