/*
 * Binds the dialog_edit_user_gender layout, whose LinearLayout root is also exposed as
 * layContainer, together with a cancel TextView and two RxRadioButtons. inflate creates the tree
 * and passes its root to bind. bind looks up the three children by ID and fails on the first
 * missing one. getRoot and layContainer refer to the same LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxRadioButton;
import com.synenix.sys.R;

public final class DialogEditUserGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind from the root itself rather than found by ID.
   */
  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RxRadioButton tvGenderMen;

  @NonNull
  public final RxRadioButton tvGenderWomen;

  private DialogEditUserGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layContainer, @NonNull TextView tvCancel,
      @NonNull RxRadioButton tvGenderMen, @NonNull RxRadioButton tvGenderWomen) {
    this.rootView = rootView;
    this.layContainer = layContainer;
    this.tvCancel = tvCancel;
    this.tvGenderMen = tvGenderMen;
    this.tvGenderWomen = tvGenderWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_edit_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layContainer is the root view itself, so it needs no lookup and cannot be missing. The
      // cast requires the layout root to be a LinearLayout.
      LinearLayout layContainer = (LinearLayout) rootView;
      // From here each ID is stored before its lookup, so a break leaves id naming the first
      // missing child, e.g. R.id.tvGenderMen if that button is absent.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGenderMen;
      RxRadioButton tvGenderMen = rootView.findViewById(id);
      if (tvGenderMen == null) {
        break missingId;
      }

      id = R.id.tvGenderWomen;
      RxRadioButton tvGenderWomen = rootView.findViewById(id);
      if (tvGenderWomen == null) {
        break missingId;
      }

      return new DialogEditUserGenderBinding((LinearLayout) rootView, layContainer, tvCancel,
          tvGenderMen, tvGenderWomen);
    }
    // The exception text names the ID that was missing, via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
