/*
 * Binds the activity_main layout, whose root is a RelativeLayout. inflate builds the tree from
 * that resource, and bind resolves six child views by ID, among them a card view, a frame
 * container, a navigation view and a view pager, storing them in final fields. bind aborts with a
 * NullPointerException naming the first ID it cannot find. So every field of a constructed binding
 * refers to a view that was present.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxViewPager;
import com.app.library.widget.RxWatchView;
import com.app.library.widget.navigation.RxNavigationView;
import com.synenix.sys.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAddRecord;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RxNavigationView navigationView;

  @NonNull
  public final RxWatchView rxWatchView;

  @NonNull
  public final RxViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivAddRecord, @NonNull FrameLayout mainContainer,
      @NonNull RxNavigationView navigationView, @NonNull RxWatchView rxWatchView,
      @NonNull RxViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAddRecord = ivAddRecord;
    this.mainContainer = mainContainer;
    this.navigationView = navigationView;
    this.rxWatchView = rxWatchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; the parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Calls addView on parent directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from cardView to viewPager. The first null result breaks out of
    // the block with its ID still held in id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAddRecord;
      ImageView ivAddRecord = rootView.findViewById(id);
      if (ivAddRecord == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      RxNavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rxWatchView;
      RxWatchView rxWatchView = rootView.findViewById(id);
      if (rxWatchView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RxViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other view
      // passed to bind.
      return new ActivityMainBinding((RelativeLayout) rootView, cardView, ivAddRecord, mainContainer,
          navigationView, rxWatchView, viewPager);
    }
    // Turns the failing ID into its resource name, so the message reads, for example, as ending in
    // id/mainContainer instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
