/*
 * Binds the dialog_item_training_time layout: a CardView root holding four EditText inputs and two
 * TextViews. Instances come only from inflate or bind. inflate builds the tree, optionally adds it
 * to a parent, then delegates to bind, which either finds all six views or throws a
 * NullPointerException for the first one absent.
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

public final class DialogItemTrainingTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editGroupCount;

  @NonNull
  public final EditText editIntervalTime;

  @NonNull
  public final EditText editPrepareTime;

  @NonNull
  public final EditText editTrainingTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private: bind is the only caller, so every field is set from a successful lookup.
   */
  private DialogItemTrainingTimeBinding(@NonNull CardView rootView,
      @NonNull EditText editGroupCount, @NonNull EditText editIntervalTime,
      @NonNull EditText editPrepareTime, @NonNull EditText editTrainingTime,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editGroupCount = editGroupCount;
    this.editIntervalTime = editIntervalTime;
    this.editPrepareTime = editPrepareTime;
    this.editTrainingTime = editTrainingTime;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTrainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTrainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root LayoutParams for that
    // parent; the addView that follows then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_training_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTrainingTimeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups stop at the first null. Because id is reassigned just before each search,
    // breaking out leaves it on the failed view: with editGroupCount and editIntervalTime present
    // but editPrepareTime absent, the exception reports editPrepareTime and the remaining three
    // are never searched.
    missingId: {
      id = R.id.editGroupCount;
      EditText editGroupCount = rootView.findViewById(id);
      if (editGroupCount == null) {
        break missingId;
      }

      id = R.id.editIntervalTime;
      EditText editIntervalTime = rootView.findViewById(id);
      if (editIntervalTime == null) {
        break missingId;
      }

      id = R.id.editPrepareTime;
      EditText editPrepareTime = rootView.findViewById(id);
      if (editPrepareTime == null) {
        break missingId;
      }

      id = R.id.editTrainingTime;
      EditText editTrainingTime = rootView.findViewById(id);
      if (editTrainingTime == null) {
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

      // Reached only after every lookup returned a view; casting rootView fails with
      // ClassCastException unless the root element is a CardView.
      return new DialogItemTrainingTimeBinding((CardView) rootView, editGroupCount, editIntervalTime,
          editPrepareTime, editTrainingTime, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
