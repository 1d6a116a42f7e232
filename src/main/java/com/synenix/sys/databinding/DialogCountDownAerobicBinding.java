/*
 * Binds the dialog_count_down_aerobic layout to typed fields: a FrameLayout root holding an
 * RxButton, two ImageViews and a CircleTimeView. Both inflate overloads hand the inflated root to
 * bind. bind resolves each view by id in declaration order and calls the private constructor only
 * once all four are found; otherwise it throws, naming the missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.view.progress.CircleTimeView;
import com.synenix.sys.R;

public final class DialogCountDownAerobicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnSkip;

  @NonNull
  public final ImageView ivActionUrl;

  /**
   * Because the field type is CircleTimeView, bind assigns findViewById's result to that type. A
   * view of another class under the timeView id then fails with ClassCastException in bind, not
   * with the missing-view error.
   */
  @NonNull
  public final CircleTimeView timeView;

  @NonNull
  public final ImageView tvClose;

  private DialogCountDownAerobicBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnSkip,
      @NonNull ImageView ivActionUrl, @NonNull CircleTimeView timeView,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivActionUrl = ivActionUrl;
    this.timeView = timeView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownAerobicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownAerobicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. The addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_count_down_aerobic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownAerobicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order btnSkip, ivActionUrl, timeView, tvClose. For example, a missing
    // ivActionUrl stops the chain before timeView or tvClose are looked up.
    missingId: {
      id = R.id.btnSkip;
      RxButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      id = R.id.timeView;
      CircleTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after the
      // four lookups.
      return new DialogCountDownAerobicBinding((FrameLayout) rootView, btnSkip, ivActionUrl,
          timeView, tvClose);
    }
    // id holds the last lookup attempted, which is the one that returned null, and getResourceName
    // turns it into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
