/*
 * Binds the item_empty layout, which exposes only its root View and no child fields; the root is
 * typed as plain View, so any root class is accepted.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemEmptyBinding implements ViewBinding {
  private final View rootView;

  private ItemEmptyBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmptyBinding bind(View rootView) {
    // With no child lookups, null is the only input bind rejects, and it does so up front with
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyBinding(rootView);
  }
}
