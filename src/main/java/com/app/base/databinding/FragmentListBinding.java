/*
 * Holds typed references to the fragment_list layout: a FrameLayout root, exposed also as
 * frameLayout, with an included layout bound as a LayoutRcvBinding and a LinearLayout. The inflate
 * overloads build the tree and pass it to bind. bind finds the included view, delegates it to
 * LayoutRcvBinding.bind, then finds the LinearLayout, throwing on the first view not found.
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

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutRcvBinding includeId;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LayoutRcvBinding includeId, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeId = includeId;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    // attachToParent true adds the root to parent by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // frameLayout is the root itself; a non-FrameLayout root throws ClassCastException before
      // any lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.includeId;
      View includeId = rootView.findViewById(id);
      if (includeId == null) {
        break missingId;
      }
      // LayoutRcvBinding.bind runs its own lookups on the included view and throws its own
      // NullPointerException if one of that layout's children is absent, before linearLayout is
      // searched.
      LayoutRcvBinding binding_includeId = LayoutRcvBinding.bind(includeId);

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FragmentListBinding((FrameLayout) rootView, frameLayout, binding_includeId,
          linearLayout);
    }
    // id still holds whichever of includeId or linearLayout failed, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
