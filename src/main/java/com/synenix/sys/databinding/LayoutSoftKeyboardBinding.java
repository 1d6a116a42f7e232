/*
 * Wraps a layout whose root is a RelativeLayout holding an image, two LinearLayouts, a SeekBar,
 * two TextViews and an RxButton stored as tvUnit. Both inflate overloads route through bind. bind
 * resolves the seven children and throws with the resource name of the first one that is missing.
 * The caller then reads the children through the final public fields and gets the root back from
 * getRoot.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class LayoutSoftKeyboardBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivKeyBoard;

@NonNull
public final LinearLayout layKeyBoard;

@NonNull
public final LinearLayout laySeekBar;

@NonNull
public final SeekBar seekBar;

@NonNull
public final TextView tvMaxVal;

@NonNull
public final TextView tvMinVal;

/**
 * Typed as RxButton, so if a view of another class carries this id, the assignment from
 * findViewById in bind throws ClassCastException.
 */
@NonNull
public final RxButton tvUnit;

private LayoutSoftKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivKeyBoard,
    @NonNull LinearLayout layKeyBoard, @NonNull LinearLayout laySeekBar,
    @NonNull SeekBar seekBar, @NonNull TextView tvMaxVal, @NonNull TextView tvMinVal,
    @NonNull RxButton tvUnit) {
  this.rootView = rootView;
  this.ivKeyBoard = ivKeyBoard;
  this.layKeyBoard = layKeyBoard;
  this.laySeekBar = laySeekBar;
  this.seekBar = seekBar;
  this.tvMaxVal = tvMaxVal;
  this.tvMinVal = tvMinVal;
  this.tvUnit = tvUnit;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here, and the view is added below only for a true
  // attachToParent, which then needs a non-null parent.
  View root = inflater.inflate(R.layout.layout_soft_keyboard, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutSoftKeyboardBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Lookups run in field order from ivKeyBoard to tvUnit, and the first null ends the block with
  // id left on that view.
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

    id = R.id.laySeekBar;
    LinearLayout laySeekBar = rootView.findViewById(id);
    if (laySeekBar == null) {
      break missingId;
    }

    id = R.id.seekBar;
    SeekBar seekBar = rootView.findViewById(id);
    if (seekBar == null) {
      break missingId;
    }

    id = R.id.tvMaxVal;
    TextView tvMaxVal = rootView.findViewById(id);
    if (tvMaxVal == null) {
      break missingId;
    }

    id = R.id.tvMinVal;
    TextView tvMinVal = rootView.findViewById(id);
    if (tvMinVal == null) {
      break missingId;
    }

    id = R.id.tvUnit;
    RxButton tvUnit = rootView.findViewById(id);
    if (tvUnit == null) {
      break missingId;
    }

    // The root is cast to RelativeLayout only after all lookups pass, so a wrong root type shows
    // up as ClassCastException, not as a missing-view error.
    return new LayoutSoftKeyboardBinding((RelativeLayout) rootView, ivKeyBoard, layKeyBoard,
        laySeekBar, seekBar, tvMaxVal, tvMinVal, tvUnit);
  }
  // getResourceName turns the numeric id into its package-qualified name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
