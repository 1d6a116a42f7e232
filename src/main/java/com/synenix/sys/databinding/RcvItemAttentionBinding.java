/*
 * Wraps the rcv_item_attention layout, a LinearLayout root with a CheckBox, three ImageViews, a
 * nested LinearLayout and three TextViews. The inflate overloads inflate this layout and then call
 * bind, and bind can also be used on its own with a root view inflated elsewhere. bind checks all
 * eight children one by one and constructs the binding only after every lookup succeeds. A miss
 * ends the labelled block and throws with the resource name of the missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckbIsLike;

  @NonNull
  public final ImageView ivAuthorHead;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layLike;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLikeAmount;

  /**
   * Takes every view already resolved by bind; it is private, so bind is the only way to create an
   * instance.
   */
  private RcvItemAttentionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckbIsLike,
      @NonNull ImageView ivAuthorHead, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout layLike,
      @NonNull TextView tvAuthorName, @NonNull TextView tvIntroduction,
      @NonNull TextView tvLikeAmount) {
    this.rootView = rootView;
    this.ckbIsLike = ckbIsLike;
    this.ivAuthorHead = ivAuthorHead;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.layLike = layLike;
    this.tvAuthorName = tvAuthorName;
    this.tvIntroduction = tvIntroduction;
    this.tvLikeAmount = tvLikeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always goes through the layout resource for this item; attach is passed as false
    // so that adding to the parent stays under the flag checked below.
    View root = inflater.inflate(R.layout.rcv_item_attention, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView call raises NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these eight lookups decides which id appears in the error. For example, if
      // both ckbIsLike and tvLikeAmount are absent, only ckbIsLike is named.
      id = R.id.ckbIsLike;
      CheckBox ckbIsLike = rootView.findViewById(id);
      if (ckbIsLike == null) {
        break missingId;
      }

      id = R.id.ivAuthorHead;
      ImageView ivAuthorHead = rootView.findViewById(id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layLike;
      // findViewById infers the generic type from this declaration, so a view with this id that is
      // not a LinearLayout fails with ClassCastException instead of producing null.
      LinearLayout layLike = rootView.findViewById(id);
      if (layLike == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvLikeAmount;
      TextView tvLikeAmount = rootView.findViewById(id);
      if (tvLikeAmount == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; this is separate from layLike, which is a
      // descendant found by id.
      return new RcvItemAttentionBinding((LinearLayout) rootView, ckbIsLike, ivAuthorHead,
          ivVideoCover, ivVideoPlay, layLike, tvAuthorName, tvIntroduction, tvLikeAmount);
    }
    // Only the break paths above reach this point, so id is always the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
