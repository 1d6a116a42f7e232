/*
 * Binds the dialog_apply_withdrawal layout, whose root is a FrameLayout, to its one required
 * RxButton, btnBack. inflate builds the tree and calls bind, which looks up btnBack and then
 * either builds the binding or throws.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogApplyWithdrawalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnBack;

  private DialogApplyWithdrawalBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only through addView below, so attachToParent set to true needs a
   * non-null parent.
   */
  @NonNull
  public static DialogApplyWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, a failure always leaves id at R.id.btnBack, so the message always
    // names that button.
    missingId: {
      id = R.id.btnBack;
      RxButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The FrameLayout cast runs after btnBack is found, so a root of another type throws a
      // ClassCastException here.
      return new DialogApplyWithdrawalBinding((FrameLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
