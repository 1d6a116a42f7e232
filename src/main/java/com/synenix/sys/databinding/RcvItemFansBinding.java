/*
 * Connects the rcv_item_fans layout to typed view fields. inflate builds the row and optionally
 * adds it to a parent, then bind looks up each child by ID and passes the found views to the
 * private constructor. The binding keeps the root and the six views in final fields, so callers
 * read them directly instead of searching the row again. A missing view makes bind throw rather
 * than leave a field null.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * Binds rcv_item_fans, one follower row. All six child views are required, and a layout missing
 * any of them cannot be bound.
 */
public final class RcvItemFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * tvFocus is a plain TextView used as the follow button; its text and background are
   * set per row.
   */
  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvUseCycle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded.
   */
  private RcvItemFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivUserHead, @NonNull TextView tvFocus, @NonNull TextView tvIntroduction,
      @NonNull TextView tvUseCycle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivUserHead = ivUserHead;
    this.tvFocus = tvFocus;
    this.tvIntroduction = tvIntroduction;
    this.tvUseCycle = tvUseCycle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes, so a parent
    // that adds this row must give it layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemFansBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. After a break it names the first missing view; for
    // example, if tvFocus is absent, id is R.id.tvFocus and the two image views already found are
    // dropped.
    int id;
    missingId: {
      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvUseCycle;
      TextView tvUseCycle = rootView.findViewById(id);
      if (tvUseCycle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new RcvItemFansBinding((LinearLayout) rootView, ivGender, ivUserHead, tvFocus,
          tvIntroduction, tvUseCycle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
