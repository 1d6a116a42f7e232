/*
 * Binds the rcv_item_candito_child layout, whose FrameLayout root holds an RxButton, a CardView,
 * an ImageView and three TextViews. Both inflate overloads inflate the layout and pass the root to
 * bind. bind can also be called directly on a root view that already exists. bind checks the six
 * children in a fixed order and creates the binding only if each is found, throwing with the first
 * missing id otherwise.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class RcvItemCanditoChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnLook;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivNotebook;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvDay;

  private RcvItemCanditoChildBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnLook,
      @NonNull CardView cardView, @NonNull ImageView ivNotebook,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionName, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.cardView = cardView;
    this.ivNotebook = ivNotebook;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCanditoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCanditoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.rcv_item_candito_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCanditoChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLook;
      // Lookups start with btnLook, so when several views are missing, btnLook is reported
      // whenever it is among them.
      RxButton btnLook = rootView.findViewById(id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.cardView;
      // Each lookup's declared type must match the actual view class; a view with this id that is
      // not a CardView fails with ClassCastException, not with the missing-view message.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivNotebook;
      ImageView ivNotebook = rootView.findViewById(id);
      if (ivNotebook == null) {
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

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // The FrameLayout cast needs the layout's root to be a FrameLayout.
      return new RcvItemCanditoChildBinding((FrameLayout) rootView, btnLook, cardView, ivNotebook,
          tvActionDetail, tvActionName, tvDay);
    }
    // For example, if everything up to tvActionName is found but tvDay is not, id is R.id.tvDay,
    // and getResourceName gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
