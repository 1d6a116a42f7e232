/*
 * Holds the views of the dialog_item_weight layout: a CardView root, an EditText and two
 * TextViews. inflate builds the tree and hands it to bind, which looks the three views up in order
 * and throws a NullPointerException naming the first missing ID.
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

public final class DialogItemWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editWeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogItemWeightBinding(@NonNull CardView rootView, @NonNull EditText editWeight,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editWeight = editWeight;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; when attachToParent is true it must also be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemWeightBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the view that was not found; with
    // editWeight present and tvCancel absent, the error names tvCancel and tvSure is not looked
    // up.
    missingId: {
      id = R.id.editWeight;
      EditText editWeight = rootView.findViewById(id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three were found; the root must be a CardView for the cast.
      return new DialogItemWeightBinding((CardView) rootView, editWeight, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
