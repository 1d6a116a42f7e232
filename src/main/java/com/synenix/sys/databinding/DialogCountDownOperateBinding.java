/*
 * Holds typed references to the views of the dialog_count_down_operate layout: a FrameLayout root,
 * three RxButton controls, a CircleTimeView and a close ImageView. Both inflate methods lead into
 * bind. bind looks up each view by ID and builds the object only when all five are found, so a
 * caller gets a fully populated binding or an exception.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.view.progress.CircleTimeView;
import com.synenix.sys.R;

public final class DialogCountDownOperateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnIncrease;

  @NonNull
  public final RxButton btnReduce;

  @NonNull
  public final RxButton btnSkip;

  @NonNull
  public final CircleTimeView timeView;

  @NonNull
  public final ImageView tvClose;

  private DialogCountDownOperateBinding(@NonNull FrameLayout rootView,
      @NonNull RxButton btnIncrease, @NonNull RxButton btnReduce, @NonNull RxButton btnSkip,
      @NonNull CircleTimeView timeView, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.btnIncrease = btnIncrease;
    this.btnReduce = btnReduce;
    this.btnSkip = btnSkip;
    this.timeView = timeView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching is done by hand below. Passing parent
    // still lets the inflater build the root's layout params, and bind always receives the layout
    // root rather than parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_count_down_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownOperateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out of this block leaves it naming the missing view.
    // For example, if btnReduce is absent, id is R.id.btnReduce when the exception is built.
    missingId: {
      id = R.id.btnIncrease;
      RxButton btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      RxButton btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      RxButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.timeView;
      CircleTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new DialogCountDownOperateBinding((FrameLayout) rootView, btnIncrease, btnReduce,
          btnSkip, timeView, tvClose);
    }
    // Only the first missing view in lookup order is reported, since the block stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
