/*
 * Holds typed references to the activity_title_bar layout: a LinearLayout root with a FrameLayout
 * container and an RxTitleBar. The inflate overloads build the tree from the resource and pass it
 * to bind. bind finds both children by id, in that order, and builds the binding only if both
 * exist.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;
import com.app.library.widget.RxTitleBar;

public final class ActivityTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RxTitleBar rxTitleBar;

  private ActivityTitleBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RxTitleBar rxTitleBar) {
    this.rootView = rootView;
    this.container = container;
    this.rxTitleBar = rxTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // id holds the last id tried, so when container is absent the NullPointerException names
    // R.id.container and rxTitleBar is not searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rxTitleBar;
      RxTitleBar rxTitleBar = rootView.findViewById(id);
      if (rxTitleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ActivityTitleBarBinding((LinearLayout) rootView, container, rxTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
