/*
 * Holds typed references to the fragment_refresh_list layout: a FrameLayout root, also exposed as
 * frameLayout, with an included layout bound as a LayoutRcvBinding and a SmartRefreshLayout found
 * by id. The inflate overloads build the tree and pass it to bind. bind resolves the included view
 * first, delegating it to LayoutRcvBinding.bind, then the refresh layout, and throws on the first
 * view not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutRcvBinding includeId;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRefreshListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LayoutRcvBinding includeId,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeId = includeId;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
    // A true attachToParent adds the root by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root throws ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.includeId;
      View includeId = rootView.findViewById(id);
      if (includeId == null) {
        break missingId;
      }
      // LayoutRcvBinding.bind checks the included view's own children and throws its own
      // NullPointerException for the first one absent, before refreshLayout is searched.
      LayoutRcvBinding binding_includeId = LayoutRcvBinding.bind(includeId);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRefreshListBinding((FrameLayout) rootView, frameLayout, binding_includeId,
          refreshLayout);
    }
    // id holds whichever of includeId or refreshLayout was last tried, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
