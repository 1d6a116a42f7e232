/*
 * Gives typed access to the views of the rcv_item_article layout: a LinearLayout root holding a
 * CardView, an ImageView and two TextViews. Both inflate overloads end in bind, and bind can also
 * be called directly on a root that is already inflated. bind resolves each child by id in a fixed
 * order and builds the binding only when all four are found. Otherwise it throws, naming the first
 * id that is missing.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * Every view field is final and set once by the private constructor, so a binding always refers to
 * the same views it was built with.
 */
public final class RcvItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private RcvItemArticleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivUrl, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivUrl = ivUrl;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the new root layout params
    // that suit the parent without adding it yet; the add happens below, and only when asked for.
    View root = inflater.inflate(R.layout.rcv_item_article, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new RcvItemArticleBinding((LinearLayout) rootView, cardView, ivUrl, tvDetail, tvTitle);
    }
    // Reached only by a break, so id still holds the failing lookup. For example, if cardView is
    // found but ivUrl is not, the message ends with the resource name of R.id.ivUrl, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
