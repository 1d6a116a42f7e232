/*
 * Binds the layout_key_board layout, exposing its root LinearLayout and two RadioButtons,
 * checkLeft and checkRight. inflate creates the views and passes the root to bind, which finds
 * both buttons by ID in that order and builds the holder. A missing button ends in a
 * NullPointerException naming its ID.
 */
package com.app.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.R;

public final class LayoutKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkLeft;

  @NonNull
  public final RadioButton checkRight;

  private LayoutKeyBoardBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkLeft,
      @NonNull RadioButton checkRight) {
    this.rootView = rootView;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns the layout's root and not parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.checkLeft;
      RadioButton checkLeft = rootView.findViewById(id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.checkRight;
      RadioButton checkRight = rootView.findViewById(id);
      if (checkRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // buttons were found.
      return new LayoutKeyBoardBinding((LinearLayout) rootView, checkLeft, checkRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
