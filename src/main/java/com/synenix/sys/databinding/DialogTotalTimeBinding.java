/*
 * Binds the dialog_total_time layout: three EditText fields, editHour, editMinute and editSecond,
 * plus the tvCancel and tvSure text views, under a CardView root. inflate builds the tree and
 * passes its root to bind, which looks up the five views in that order and builds the binding only
 * when all exist. The binding only holds references; reading or checking what is typed into the
 * fields is done by its callers.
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

public final class DialogTotalTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editHour;

  @NonNull
  public final EditText editMinute;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogTotalTimeBinding(@NonNull CardView rootView, @NonNull EditText editHour,
      @NonNull EditText editMinute, @NonNull EditText editSecond, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editHour = editHour;
    this.editMinute = editMinute;
    this.editSecond = editSecond;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching, if asked for, is done by
    // the addView below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_total_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the three fields are found but tvCancel is not, id holds R.id.tvCancel at the
    // break, tvSure is skipped, and the exception names tvCancel.
    missingId: {
      id = R.id.editHour;
      EditText editHour = rootView.findViewById(id);
      if (editHour == null) {
        break missingId;
      }

      id = R.id.editMinute;
      EditText editMinute = rootView.findViewById(id);
      if (editMinute == null) {
        break missingId;
      }

      id = R.id.editSecond;
      EditText editSecond = rootView.findViewById(id);
      if (editSecond == null) {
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

      return new DialogTotalTimeBinding((CardView) rootView, editHour, editMinute, editSecond,
          tvCancel, tvSure);
    }
    // getResourceName expects an id known to the app's resources; here it always receives one of
    // the five R.id constants set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
