/*
 * Binds the rcv_item_photo layout: a FrameLayout root containing one PhotoView, the zoomable image
 * view from the chrisbanes PhotoView library. The inflate overloads inflate the layout and forward
 * its root to bind. bind resolves the PhotoView by ID and returns the binding, or throws a
 * NullPointerException naming the ID when it is absent.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class RcvItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView iv;

  private RcvItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attachToRoot is false; any attaching happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.iv;
      // A view with the iv ID that is not a PhotoView throws ClassCastException here instead of
      // reaching the null check.
      PhotoView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new RcvItemPhotoBinding((FrameLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
