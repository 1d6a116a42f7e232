/*
 * Binds the version-select card layout: its CardView root, a shapeable image and two text views.
 * inflate creates the view from the layout resource, optionally attaches it to a parent, and hands
 * it to bind. bind resolves every child by ID and fails fast with the resource name when one is
 * missing, so a returned binding always holds non-null views.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.synenix.sys.R;

public final class RcvItemVersionSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivUrl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private RcvItemVersionSelectBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivUrl, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card the parent's layout params;
    // the add below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.rcv_item_version_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemVersionSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first missing view; id is left pointing at
    // that view for the error message.
    missingId: {
      id = R.id.ivUrl;
      ShapeableImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDetail;
      TextView tvTitleDetail = rootView.findViewById(id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root type makes this cast fail.
      return new RcvItemVersionSelectBinding((CardView) rootView, ivUrl, tvTitle, tvTitleDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
