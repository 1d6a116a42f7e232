/*
 * Holds the three RxButton views of the dialog_tip_complete_action layout under a FrameLayout
 * root. Both inflate overloads end in bind, which fetches btnCancel, btnComplete and btnShare by
 * id in that order. Only when all three are present does it call the private constructor;
 * otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find.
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

public final class DialogTipCompleteActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnCancel;

  @NonNull
  public final RxButton btnComplete;

  @NonNull
  public final RxButton btnShare;

  private DialogTipCompleteActionBinding(@NonNull FrameLayout rootView,
      @NonNull RxButton btnCancel, @NonNull RxButton btnComplete, @NonNull RxButton btnShare) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipCompleteActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from the XML until the caller adds it
    // somewhere with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipCompleteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_complete_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipCompleteActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      RxButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      RxButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RxButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's root is of that class. A different root
      // would throw ClassCastException here even though all three buttons were found.
      return new DialogTipCompleteActionBinding((FrameLayout) rootView, btnCancel, btnComplete,
          btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
