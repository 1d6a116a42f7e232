/*
 * Binds the two RxButton views, btnCancel then btnComplete, of the dialog_tip_complete_training
 * layout under a FrameLayout root. inflate creates the tree and passes its root to bind, which
 * returns a filled binding or throws; it never returns a partly filled one.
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

public final class DialogTipCompleteTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnCancel;

  @NonNull
  public final RxButton btnComplete;

  private DialogTipCompleteTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull RxButton btnCancel, @NonNull RxButton btnComplete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipCompleteTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root. When
    // attachToParent is true, the root is added to parent in the next step, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_tip_complete_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipCompleteTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btnCancel is missing, id is still R.id.btnCancel when the break runs,
    // btnComplete is not looked up, and the exception names btnCancel.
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

      return new DialogTipCompleteTrainingBinding((FrameLayout) rootView, btnCancel, btnComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
