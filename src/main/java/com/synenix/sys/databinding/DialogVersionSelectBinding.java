/*
 * Binds the version selection dialog layout, a FrameLayout holding a RecyclerView and a close
 * image, to typed fields. Both inflate methods inflate the layout without attaching it and then
 * call bind. Bind looks up each child once and returns the instance, whose fields are then used
 * directly.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogVersionSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ImageView tvClose;

  private DialogVersionSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcv,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is always the inflated view itself. With attach
    // set to true the inflater would return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_version_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogVersionSelectBinding((FrameLayout) rootView, rcv, tvClose);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, a
    // missing close image gives a message ending in id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
