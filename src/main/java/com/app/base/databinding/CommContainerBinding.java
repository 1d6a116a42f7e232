/*
 * Wraps the comm_container layout, whose root is itself the FrameLayout exposed as frameContainer.
 * The inflate overloads turn the resource into a view and pass it to bind. bind does no child
 * lookups and only checks and casts the root.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class CommContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private CommContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_container, parent, false);
    // attachToParent true adds the view to parent by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommContainerBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameContainer is the root itself, so both fields point at the same FrameLayout; a root of
    // another type throws ClassCastException.
    FrameLayout frameContainer = (FrameLayout) rootView;

    return new CommContainerBinding((FrameLayout) rootView, frameContainer);
  }
}
