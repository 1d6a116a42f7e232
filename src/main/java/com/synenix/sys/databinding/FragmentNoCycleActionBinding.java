/*
 * Binds the fragment_no_cycle_action layout, whose root is a NestedScrollView holding a required
 * RecyclerView and TextView. bind looks up those two by id and reuses the root for the scrollView
 * field, so getRoot and scrollView return the same object. Both inflate overloads route through
 * bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentNoCycleActionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTip;

  private FragmentNoCycleActionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcv, @NonNull NestedScrollView scrollView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCycleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is passed false, so the tree is attached only by addView and only when
   * attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static FragmentNoCycleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_cycle_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCycleActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The root doubles as scrollView; this cast throws ClassCastException if the root is not a
      // NestedScrollView, and no id is recorded for it because it cannot be missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentNoCycleActionBinding((NestedScrollView) rootView, rcv, scrollView, tvTip);
    }
    // id is R.id.rcv or R.id.tvTip, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
