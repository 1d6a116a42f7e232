/*
 * Builds the navigation screen from R.layout.activity_navigation under a FrameLayout root. It
 * holds a WormDotsIndicator and a FrameLayout container. The inflate methods create the tree and
 * hand it to bind, which resolves both views or throws with the missing ID's name.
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
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final FrameLayout layContainer;

  private ActivityNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull WormDotsIndicator indicator, @NonNull FrameLayout layContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layContainer = layContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation. It is added to the parent by hand only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // indicator is checked before layContainer; the first one not found is reported.
    missingId: {
      id = R.id.indicator;
      WormDotsIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = rootView.findViewById(id);
      if (layContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityNavigationBinding((FrameLayout) rootView, indicator, layContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
