/*
 * Gives typed access to the dialog_candito layout and its three LinearLayout children, layCoupe,
 * layEdit and laySetting. The ConstraintLayout root is exposed both through getRoot() and through
 * layDialog. inflate builds the view tree and hands it to bind. bind either returns a fully
 * populated instance or throws, naming the first child it could not find.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogCanditoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layCoupe;

  /**
   * This is the same object as rootView, because bind casts the root to fill it instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layDialog;

  @NonNull
  public final LinearLayout layEdit;

  @NonNull
  public final LinearLayout laySetting;

  private DialogCanditoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layCoupe,
      @NonNull ConstraintLayout layDialog, @NonNull LinearLayout layEdit,
      @NonNull LinearLayout laySetting) {
    this.rootView = rootView;
    this.layCoupe = layCoupe;
    this.layDialog = layDialog;
    this.layEdit = layEdit;
    this.laySetting = laySetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // without attaching. The attach is done below, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_candito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanditoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order layCoupe, layEdit, laySetting. layDialog is not looked up,
    // because it is the root itself and cannot be missing.
    missingId: {
      id = R.id.layCoupe;
      LinearLayout layCoupe = rootView.findViewById(id);
      if (layCoupe == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException. That happens only
      // once layCoupe has been found, and before layEdit or laySetting are checked.
      ConstraintLayout layDialog = (ConstraintLayout) rootView;

      id = R.id.layEdit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.laySetting;
      LinearLayout laySetting = rootView.findViewById(id);
      if (laySetting == null) {
        break missingId;
      }

      return new DialogCanditoBinding((ConstraintLayout) rootView, layCoupe, layDialog, layEdit,
          laySetting);
    }
    // For example, with layCoupe and layEdit present but laySetting absent, id is R.id.laySetting
    // here. The message then ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
