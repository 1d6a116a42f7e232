/*
 * Connects the rcv_item_template layout to a binding whose root is a FrameLayout and whose fields
 * cover two ImageViews, a CardView, a header LinearLayout, an RxRecyclerView, an ImageView under
 * tvFunction and a TextView. All views are found by bind, which inflate calls after inflating, so
 * both paths enforce the same required set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxRecyclerView;
import com.synenix.sys.R;

public final class RcvItemTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final ImageView ivTemplateUrl;

  @NonNull
  public final CardView layAddTemplate;

  @NonNull
  public final LinearLayout layHead;

  @NonNull
  public final RxRecyclerView rcv;

  /**
   * Declared as ImageView; bind assigns the view under R.id.tvFunction to an ImageView, so
   * changing that layout element's type needs a change here too.
   */
  @NonNull
  public final ImageView tvFunction;

  @NonNull
  public final TextView tvTemplate;

  private RcvItemTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSpread,
      @NonNull ImageView ivTemplateUrl, @NonNull CardView layAddTemplate,
      @NonNull LinearLayout layHead, @NonNull RxRecyclerView rcv, @NonNull ImageView tvFunction,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.ivSpread = ivSpread;
    this.ivTemplateUrl = ivTemplateUrl;
    this.layAddTemplate = layAddTemplate;
    this.layHead = layHead;
    this.rcv = rcv;
    this.tvFunction = tvFunction;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false for attach lets the inflater build matching layout params while
    // addView below does the attaching, only when asked.
    View root = inflater.inflate(R.layout.rcv_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order; id is updated before each so that leaving the block points at
    // the first view that came back null.
    missingId: {
      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ivTemplateUrl;
      ImageView ivTemplateUrl = rootView.findViewById(id);
      if (ivTemplateUrl == null) {
        break missingId;
      }

      id = R.id.layAddTemplate;
      CardView layAddTemplate = rootView.findViewById(id);
      if (layAddTemplate == null) {
        break missingId;
      }

      id = R.id.layHead;
      LinearLayout layHead = rootView.findViewById(id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.rcv;
      RxRecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      ImageView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root element is of
      // another type.
      return new RcvItemTemplateBinding((FrameLayout) rootView, ivSpread, ivTemplateUrl,
          layAddTemplate, layHead, rcv, tvFunction, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
