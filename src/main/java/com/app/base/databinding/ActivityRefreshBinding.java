/*
 * Holds typed references to the views of the activity_refresh layout: a LinearLayout root holding
 * a FrameLayout container, a SmartRefreshLayout and an RxTitleBar. Both inflate overloads build
 * the view tree from the layout resource and hand it to bind. bind looks up each child by id and
 * either returns a binding or throws. Instances come only from bind, since the constructor is
 * private.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RxTitleBar rxTitleBar;

  private ActivityRefreshBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RxTitleBar rxTitleBar) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.rxTitleBar = rxTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup stores its id before testing, so on a break id names the first absent view; if
    // refreshLayout is absent, the message carries R.id.refreshLayout's resource name and the
    // title bar is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rxTitleBar;
      RxTitleBar rxTitleBar = rootView.findViewById(id);
      if (rxTitleBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityRefreshBinding((LinearLayout) rootView, container, refreshLayout,
          rxTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
