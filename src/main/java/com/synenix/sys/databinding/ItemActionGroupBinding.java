/*
 * Binds the item_action_group layout: a check box, a list and several project widgets under a
 * LinearLayout root. inflate builds the tree from that layout and passes the root to bind. bind
 * looks up six ids in turn and hands them to the private constructor, or throws a
 * NullPointerException naming the first missing one.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;

public final class ItemActionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsComplete;

  /**
   * NoLayout is a project widget class; the view with id layNo must be that class or a subclass,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final NoLayout layNo;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set here, so the
   * caller must supply both before items show.
   */
  @NonNull
  public final RecyclerView rcv;

  /**
   * Typed ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvFunction;

  @NonNull
  public final NoTextView tvNo;

  @NonNull
  public final TextView tvNote;

  /**
   * Parameter order must match bind's call, since the compiler cannot catch swaps between views of
   * the same type.
   */
  private ItemActionGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsComplete,
      @NonNull NoLayout layNo, @NonNull RecyclerView rcv, @NonNull ImageView tvFunction,
      @NonNull NoTextView tvNo, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cbIsComplete = cbIsComplete;
    this.layNo = layNo;
    this.rcv = rcv;
    this.tvFunction = tvFunction;
    this.tvNo = tvNo;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent sets LayoutParams without attaching the view, which suits list rows that a
    // RecyclerView adds itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is cbIsComplete, layNo, rcv, tvFunction, tvNo, tvNote; only the first one
    // absent is named.
    missingId: {
      id = R.id.cbIsComplete;
      CheckBox cbIsComplete = rootView.findViewById(R.id.cbIsComplete);
      if (cbIsComplete == null) {
        break missingId;
      }

      id = R.id.layNo;
      NoLayout layNo = rootView.findViewById(R.id.layNo);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(R.id.rcv);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      ImageView tvFunction = rootView.findViewById(R.id.tvFunction);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tvNo;
      // NoTextView is also a project class, so a plain TextView with this id fails with
      // ClassCastException, not the null check.
      NoTextView tvNo = rootView.findViewById(R.id.tvNo);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass; any other root class
      // throws ClassCastException.
      return new ItemActionGroupBinding((LinearLayout) rootView, cbIsComplete, layNo, rcv,
          tvFunction, tvNo, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
