/*
 * Binds the item_action_img layout, whose root is a FrameLayout holding one ImageView looked up by
 * id. inflate builds the layout and hands its root to bind, which either returns a binding with
 * both references set or throws naming the missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemActionImgBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivUrl;

  private ItemActionImgBinding(FrameLayout rootView, ImageView ivUrl) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemActionImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemActionImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the returned view is the layout root, not parent, which bind needs.
    View root = inflater.inflate(R.layout.item_action_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActionImgBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other root type throws ClassCastException
      // even though ivUrl was found.
      return new ItemActionImgBinding((FrameLayout) rootView, ivUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
