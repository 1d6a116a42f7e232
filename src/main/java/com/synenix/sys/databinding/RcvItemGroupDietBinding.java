/*
 * Builds and holds direct references to the views of the rcv_item_group_diet layout, so an adapter
 * can fill a diet-group row without looking views up again. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves each required child by ID in a fixed order,
 * stops at the first one that is absent, and throws an exception naming it. A successful bind
 * returns an immutable holder whose root is the very view passed in, and separate instances share
 * no state.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class RcvItemGroupDietBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the one view a caller should attach or
   * return as the item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnAdd;

  @NonNull
  public final RxButton btnAddTip;

  @NonNull
  public final LinearLayout layCount;

  /**
   * Nested list inside the row; its adapter and layout manager are not set here, so the caller has
   * to supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtein;

  private RcvItemGroupDietBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnAdd,
      @NonNull RxButton btnAddTip, @NonNull LinearLayout layCount, @NonNull RecyclerView rcv,
      @NonNull TextView tvCompound, @NonNull TextView tvFat, @NonNull TextView tvName,
      @NonNull TextView tvProtein) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddTip = btnAddTip;
    this.layCount = layCount;
    this.rcv = rcv;
    this.tvCompound = tvCompound;
    this.tvFat = tvFat;
    this.tvName = tvName;
    this.tvProtein = tvProtein;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemGroupDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemGroupDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done separately below, and parent must be non-null when attachToParent is true
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rcv_item_group_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemGroupDietBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, after a break, it still holds the view that
    // failed: with btnAdd present and btnAddTip absent, the error names btnAddTip.
    int id;
    missingId: {
      id = R.id.btnAdd;
      RxButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddTip;
      RxButton btnAddTip = rootView.findViewById(id);
      if (btnAddTip == null) {
        break missingId;
      }

      id = R.id.layCount;
      LinearLayout layCount = rootView.findViewById(id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvCompound;
      TextView tvCompound = rootView.findViewById(id);
      if (tvCompound == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = rootView.findViewById(id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = rootView.findViewById(id);
      if (tvProtein == null) {
        break missingId;
      }

      return new RcvItemGroupDietBinding((LinearLayout) rootView, btnAdd, btnAddTip, layCount, rcv,
          tvCompound, tvFat, tvName, tvProtein);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
