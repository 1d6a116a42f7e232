/*
 * Binds the views of the dialog_action_aerobics layout to typed, final fields: an RxButton, an
 * EditText, an ImageView, a RecyclerView and a TextView. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and calls the private constructor
 * only after all of them are found, so every field of a returned instance is set. The fields are
 * final, so one instance stays tied to one view tree.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogActionAerobicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnDelete;

  @NonNull
  public final EditText editDuration;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvSave;

  private DialogActionAerobicsBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnDelete,
      @NonNull EditText editDuration, @NonNull ImageView ivBack, @NonNull RecyclerView rcv,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.editDuration = editDuration;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and carries no layout
   * parameters from a container.
   */
  @NonNull
  public static DialogActionAerobicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionAerobicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout parameters while
    // the flag alone decides attachment. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_action_aerobics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view works as input if it is a LinearLayout with all five ids somewhere below it, since
   * findViewById searches the whole subtree. A root of another type fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogActionAerobicsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      RxButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.editDuration;
      EditText editDuration = rootView.findViewById(id);
      if (editDuration == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogActionAerobicsBinding((LinearLayout) rootView, btnDelete, editDuration,
          ivBack, rcv, tvSave);
    }
    // Example: with btnDelete present and editDuration absent, id is R.id.editDuration, and the
    // message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
