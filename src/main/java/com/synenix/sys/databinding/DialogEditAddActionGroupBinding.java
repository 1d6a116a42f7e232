/*
 * Provides typed access to the dialog_edit_add_action_group layout: a CardView root holding cancel
 * and save RxButtons and an EditText for content. inflate creates the view tree and hands it to
 * bind. bind resolves the three children by ID and throws a NullPointerException naming the first
 * absent one, so a returned binding always has every field set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogEditAddActionGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RxButton btnCancel;

  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final EditText editContent;

  private DialogEditAddActionGroupBinding(@NonNull CardView rootView,
      @NonNull RxButton btnCancel, @NonNull RxButton btnSave, @NonNull EditText editContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editContent = editContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAddActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddActionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the CardView layout root. Attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_add_action_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddActionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup so that a break leaves id pointing at the failed
    // one, e.g. R.id.editContent if only the text field is absent.
    missingId: {
      id = R.id.btnCancel;
      RxButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      RxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogEditAddActionGroupBinding((CardView) rootView, btnCancel, btnSave,
          editContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
