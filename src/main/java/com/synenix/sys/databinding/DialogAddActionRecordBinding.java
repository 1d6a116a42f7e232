/*
 * Binds the RxButton, ImageView and RecyclerView of the dialog_add_action_record layout to final
 * fields. Both inflate overloads inflate that layout and hand the root to bind. bind checks the
 * three ids in order and constructs the instance only when each one is found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogAddActionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcv;

  private DialogAddActionRecordBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSave,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root with no parent and no container layout parameters.
   */
  @NonNull
  public static DialogAddActionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddActionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below, not inflate, carries out attachToParent, so a true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_add_action_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddActionRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      RxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new DialogAddActionRecordBinding((LinearLayout) rootView, btnSave, ivClose, rcv);
    }
    // Example: when btnSave exists but ivClose does not, id is R.id.ivClose, and its full resource
    // name is appended to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
