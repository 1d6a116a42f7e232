/*
 * Wraps the comm_rcv layout, whose root is itself the RecyclerView exposed as rcv. The inflate
 * overloads build the view from the resource and pass it to bind. bind checks the root for null
 * and casts it, with no child lookups.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class CommRcvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcv;

  private CommRcvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_rcv, parent, false);
    // Adding to the parent is done here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRcvBinding bind(@NonNull View rootView) {
    // A null rootView throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcv is the root itself, so rcv and getRoot return the same RecyclerView; any other root type
    // throws ClassCastException.
    RecyclerView rcv = (RecyclerView) rootView;

    return new CommRcvBinding((RecyclerView) rootView, rcv);
  }
}
