/*
 * Wraps the dialog_edit_user_nikename layout: a LinearLayout root holding an EditText for the
 * nickname and two TextViews for close and save. inflate builds the tree and then calls bind on
 * its root. bind looks up the three children by ID and throws a NullPointerException naming the
 * first absent one. A returned binding therefore always has every field set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogEditUserNikenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editUserNickname;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  private DialogEditUserNikenameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editUserNickname, @NonNull TextView tvClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editUserNickname = editUserNickname;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserNikenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserNikenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps root equal to the layout's root for bind.
    // The optional addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_user_nikename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserNikenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so on a break id names the missing view, e.g. R.id.tvSave
    // when only the save label is absent.
    missingId: {
      id = R.id.editUserNickname;
      EditText editUserNickname = rootView.findViewById(id);
      if (editUserNickname == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEditUserNikenameBinding((LinearLayout) rootView, editUserNickname, tvClose,
          tvSave);
    }
    // Only the first missing view is named, since later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
