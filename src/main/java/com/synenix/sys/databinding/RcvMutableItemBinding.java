/*
 * Wraps the mutable item layout, whose only bound view is its LinearLayout root, so bind just
 * checks and casts that root. inflate resolves layout params against an optional parent and
 * attaches only when asked.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvMutableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RcvMutableItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvMutableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvMutableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_mutable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvMutableItemBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what stops a binding being made
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root view is not a LinearLayout.
    return new RcvMutableItemBinding((LinearLayout) rootView);
  }
}
