/*
 * Binds the progress bar, RxButton, RecyclerView and four TextViews of the
 * dialog_action_share_file layout to final fields. The field set matches the file dialog binding
 * except that a tvShareFrom label replaces the ivShare icon, and this class inflates its own
 * layout. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * every id before constructing, so no field of a returned instance is null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogActionShareFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RxButton btnStartTraining;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvTitle;

  private DialogActionShareFileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull RxButton btnStartTraining,
      @NonNull RecyclerView rcv, @NonNull TextView tvClose, @NonNull TextView tvEdit,
      @NonNull TextView tvShareFrom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.btnStartTraining = btnStartTraining;
    this.rcv = rcv;
    this.tvClose = tvClose;
    this.tvEdit = tvEdit;
    this.tvShareFrom = tvShareFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is returned unattached and without container layout
   * parameters.
   */
  @NonNull
  public static DialogActionShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with false gives the root layout parameters suited to that parent,
    // while attachment stays under the flag below.
    View root = inflater.inflate(R.layout.dialog_action_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven ids are checked, from ProgressBar to tvTitle. The first that findViewById cannot find
   * anywhere under rootView ends the block and is the one reported.
   */
  @NonNull
  public static DialogActionShareFileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.btnStartTraining;
      RxButton btnStartTraining = rootView.findViewById(id);
      if (btnStartTraining == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = rootView.findViewById(id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogActionShareFileBinding((LinearLayout) rootView, ProgressBar,
          btnStartTraining, rcv, tvClose, tvEdit, tvShareFrom, tvTitle);
    }
    // Example: with only tvShareFrom absent, id is R.id.tvShareFrom, its full package:type/entry
    // name is looked up, and the NullPointerException message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
