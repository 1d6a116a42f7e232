/*
 * Binds the dialog_range_val layout, exposing two EditText fields, editMaxVal and editMinVal, plus
 * cancel and save text views. inflate either leaves the tree detached or attaches it, then bind
 * looks up the four children in a fixed order and builds the instance only when all exist. Fields
 * are final and set once, so a binding keeps referring to the views it was created with. getRoot
 * gives the CardView that holds them.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogRangeValBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editMaxVal;

  @NonNull
  public final EditText editMinVal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private DialogRangeValBinding(@NonNull CardView rootView, @NonNull EditText editMaxVal,
      @NonNull EditText editMinVal, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editMaxVal = editMaxVal;
    this.editMinVal = editMinVal;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRangeValBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the result is not attached and the
    // root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRangeValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_range_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRangeValBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If a lookup returns null, break skips the return while the id variable still holds that
    // view's ID. For example, with editMinVal absent, id is R.id.editMinVal and the exception
    // names it, while tvCancel and tvSave are never searched.
    missingId: {
      id = R.id.editMaxVal;
      EditText editMaxVal = rootView.findViewById(id);
      if (editMaxVal == null) {
        break missingId;
      }

      id = R.id.editMinVal;
      EditText editMinVal = rootView.findViewById(id);
      if (editMinVal == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogRangeValBinding((CardView) rootView, editMaxVal, editMinVal, tvCancel,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
