/*
 * Holds the six child views of the dialog_date layout, three of them WheelView, under its
 * LinearLayout root. Both inflate methods funnel into bind, which checks the views in order from
 * WVDay to tvSure. It builds the binding only when all six are present. bind works on any view
 * tree, so a layout inflated elsewhere can still be wrapped here.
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

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView WVDay;

  @NonNull
  public final WheelView WVMonth;

  @NonNull
  public final WheelView WVYear;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Takes the views in the same order bind finds them; the root comes first and is stored
   * privately.
   */
  private DialogDateBinding(@NonNull LinearLayout rootView, @NonNull WheelView WVDay,
      @NonNull WheelView WVMonth, @NonNull WheelView WVYear, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.WVDay = WVDay;
    this.WVMonth = WVMonth;
    this.WVYear = WVYear;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because with true the inflater returns the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the break skips the constructor, and id is left at the failing view's id
    // for the message.
    missingId: {
      id = R.id.WVDay;
      WheelView WVDay = rootView.findViewById(id);
      if (WVDay == null) {
        break missingId;
      }

      id = R.id.WVMonth;
      WheelView WVMonth = rootView.findViewById(id);
      if (WVMonth == null) {
        break missingId;
      }

      id = R.id.WVYear;
      WheelView WVYear = rootView.findViewById(id);
      if (WVYear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout, else ClassCastException.
      return new DialogDateBinding((LinearLayout) rootView, WVDay, WVMonth, WVYear, tvCancel,
          tvContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
