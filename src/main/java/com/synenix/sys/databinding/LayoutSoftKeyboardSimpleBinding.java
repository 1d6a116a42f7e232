/*
 * Wraps a smaller layout with a RelativeLayout root holding only an image and one LinearLayout,
 * found by the same ids ivKeyBoard and layKeyBoard that LayoutSoftKeyboardBinding uses. bind
 * checks both and throws a NullPointerException naming whichever is absent first.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutSoftKeyboardSimpleBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivKeyBoard;

@NonNull
public final LinearLayout layKeyBoard;

private LayoutSoftKeyboardSimpleBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView ivKeyBoard, @NonNull LinearLayout layKeyBoard) {
  this.rootView = rootView;
  this.ivKeyBoard = ivKeyBoard;
  this.layKeyBoard = layKeyBoard;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutSoftKeyboardSimpleBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the root detached and without parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutSoftKeyboardSimpleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // With attachToParent true, parent must not be null.
  View root = inflater.inflate(R.layout.layout_soft_keyboard_simple, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutSoftKeyboardSimpleBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // ivKeyBoard is checked before layKeyBoard, so if both are absent the message names ivKeyBoard.
  missingId: {
    id = R.id.ivKeyBoard;
    ImageView ivKeyBoard = rootView.findViewById(id);
    if (ivKeyBoard == null) {
      break missingId;
    }

    id = R.id.layKeyBoard;
    LinearLayout layKeyBoard = rootView.findViewById(id);
    if (layKeyBoard == null) {
      break missingId;
    }

    return new LayoutSoftKeyboardSimpleBinding((RelativeLayout) rootView, ivKeyBoard, layKeyBoard);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
