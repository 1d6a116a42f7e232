/*
 * Binds the activity_short_action layout, a LinearLayout root with two RxTextViews, an ImageView
 * and two RecyclerViews. inflate builds the tree and delegates to bind. bind resolves the five
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * Only a full set reaches the private constructor, so every field of an instance is non-null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class ActivityShortActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnLoadAll and btnSave are both RxTextView; any click handling is attached by the code using
   * this binding.
   */
  @NonNull
  public final RxTextView btnLoadAll;

  @NonNull
  public final RxTextView btnSave;

  @NonNull
  public final ImageView ivBack;

  /**
   * rcvLeft and rcvRight are separate RecyclerViews. Each needs its own layout manager and adapter
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rcvLeft;

  @NonNull
  public final RecyclerView rcvRight;

  private ActivityShortActionBinding(@NonNull LinearLayout rootView,
      @NonNull RxTextView btnLoadAll, @NonNull RxTextView btnSave, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvLeft, @NonNull RecyclerView rcvRight) {
    this.rootView = rootView;
    this.btnLoadAll = btnLoadAll;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.rcvLeft = rcvLeft;
    this.rcvRight = rcvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits setting the root as an activity's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.activity_short_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order sets which id is reported; for example, with btnSave and rcvRight both
    // absent, only btnSave is named.
    missingId: {
      id = R.id.btnLoadAll;
      RxTextView btnLoadAll = rootView.findViewById(id);
      if (btnLoadAll == null) {
        break missingId;
      }

      id = R.id.btnSave;
      RxTextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvLeft;
      RecyclerView rcvLeft = rootView.findViewById(id);
      if (rcvLeft == null) {
        break missingId;
      }

      id = R.id.rcvRight;
      RecyclerView rcvRight = rootView.findViewById(id);
      if (rcvRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityShortActionBinding((LinearLayout) rootView, btnLoadAll, btnSave, ivBack,
          rcvLeft, rcvRight);
    }
    // getResourceName converts the int id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
