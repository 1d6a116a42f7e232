/*
 * Binds dialog_mutable_scroll: two WheelView fields, WV1 and WV2, and three text views under a
 * LinearLayout root. Both inflate overloads end in bind, which looks the views up in the order
 * WV1, WV2, tvCancel, tvSure, tvTitle. bind returns a binding only if every lookup succeeds and
 * otherwise throws NullPointerException with the missing view's resource name.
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

public final class DialogMutableScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final WheelView WV1;

  @NonNull
  public final WheelView WV2;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private DialogMutableScrollBinding(@NonNull LinearLayout rootView, @NonNull WheelView WV1,
      @NonNull WheelView WV2, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.WV1 = WV1;
    this.WV2 = WV2;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMutableScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMutableScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, because the branch below calls
    // parent.addView directly.
    View root = inflater.inflate(R.layout.dialog_mutable_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMutableScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants; a null result ends the block with id
    // naming the missing view.
    missingId: {
      id = R.id.WV1;
      WheelView WV1 = rootView.findViewById(id);
      if (WV1 == null) {
        break missingId;
      }

      id = R.id.WV2;
      WheelView WV2 = rootView.findViewById(id);
      if (WV2 == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the tree's root is not a LinearLayout.
      return new DialogMutableScrollBinding((LinearLayout) rootView, WV1, WV2, tvCancel, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
