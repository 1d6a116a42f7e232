/*
 * Holds typed references to the layout_rcv layout: a FrameLayout root, also exposed as
 * insideContainer, holding a ProgressBar, an ImageView, a LinearLayout, a RecyclerView and a
 * TextView. Both inflate overloads build the tree from the resource and pass it to bind. bind
 * finds each child by id and either returns a binding or throws. FragmentListBinding and
 * FragmentRefreshListBinding also call bind on an included view of this layout, so its checks
 * apply there too.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutRcvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final FrameLayout insideContainer;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmptyData;

  private LayoutRcvBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull FrameLayout insideContainer,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull RecyclerView rcv, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.insideContainer = insideContainer;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.rcv = rcv;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rcv, parent, false);
    // The inflater gets the parent only for layout params; attachToParent true adds the root by
    // hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRcvBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in order ProgressBar, ivEmptyData, layEmptyData, rcv, tvEmptyData, each storing
    // its id first; if layEmptyData is absent, id is R.id.layEmptyData, rcv and tvEmptyData are
    // never searched, and the message names layEmptyData.
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      // insideContainer is the root itself, not a lookup, so it cannot set id; a non-FrameLayout
      // root throws ClassCastException here, after ProgressBar was found.
      FrameLayout insideContainer = (FrameLayout) rootView;

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new LayoutRcvBinding((FrameLayout) rootView, ProgressBar, insideContainer,
          ivEmptyData, layEmptyData, rcv, tvEmptyData);
    }
    // The resource name of the first absent id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
