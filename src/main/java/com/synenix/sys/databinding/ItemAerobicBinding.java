/*
 * Binds the item_aerobic layout, a LinearLayout root holding one RecyclerView, so an adapter can
 * be set on the rcv field without a lookup. inflate builds the views and always routes through
 * bind, which fails with the missing id's name if rcv is absent.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemAerobicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcv;

  private ItemAerobicBinding(LinearLayout rootView, RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAerobicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAerobicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aerobic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAerobicBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv;
      // The lookup is limited to this root's subtree, so the same rcv id used by the power item
      // layout does not interfere.
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAerobicBinding((LinearLayout) rootView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
