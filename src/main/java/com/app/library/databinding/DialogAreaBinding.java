/*
 * Binds the dialog_area layout: three WheelView fields and two text views under a LinearLayout
 * root. Inflating goes through bind, which looks up WVArea, WVCity, WVProvince, tvCancel and
 * tvSure in that order. It stops at the first id it cannot find and throws with that id's resource
 * name; otherwise it returns a binding whose five public fields are all non-null.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;
import com.app.library.widget.WheelView;

public final class DialogAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names copy the layout ids as written, e.g. R.id.WVArea is read into WVArea.
   */
  @NonNull
  public final WheelView WVArea;

  @NonNull
  public final WheelView WVCity;

  @NonNull
  public final WheelView WVProvince;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogAreaBinding(@NonNull LinearLayout rootView, @NonNull WheelView WVArea,
      @NonNull WheelView WVCity, @NonNull WheelView WVProvince,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.WVArea = WVArea;
    this.WVCity = WVCity;
    this.WVProvince = WVProvince;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_area, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but this branch calls it directly, so attaching requires a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view jumps past the constructor call to the error code, with id naming that view.
    missingId: {
      id = R.id.WVArea;
      WheelView WVArea = rootView.findViewById(id);
      if (WVArea == null) {
        break missingId;
      }

      id = R.id.WVCity;
      WheelView WVCity = rootView.findViewById(id);
      if (WVCity == null) {
        break missingId;
      }

      id = R.id.WVProvince;
      WheelView WVProvince = rootView.findViewById(id);
      if (WVProvince == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogAreaBinding((LinearLayout) rootView, WVArea, WVCity, WVProvince, tvCancel,
          tvSure);
    }
    // getResourceName gives the package-qualified name, so the message states which layout id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
