/*
 * Binds the rcv_item layout, whose FrameLayout root exposes no child views. The inflate overloads
 * inflate the layout and pass the root to bind, which checks the root and wraps it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RcvItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation bind performs;
    // a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the layout's root to be a FrameLayout.
    return new RcvItemBinding((FrameLayout) rootView);
  }
}
