/*
 * Binds the seven named views of the dialog_action_file layout to final fields: a progress bar, an
 * RxButton, an ImageView, a RecyclerView and three TextViews. Either inflate overload inflates the
 * layout and calls bind. bind checks the ids in a fixed order and builds the instance only when
 * all are found, throwing on the first one missing. getRoot returns the LinearLayout that was
 * passed to bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogActionFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RxButton btnStartTraining;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private DialogActionFileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull RxButton btnStartTraining,
      @NonNull ImageView ivShare, @NonNull RecyclerView rcv, @NonNull TextView tvClose,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.btnStartTraining = btnStartTraining;
    this.ivShare = ivShare;
    this.rcv = rcv;
    this.tvClose = tvClose;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call never attaches, so parent is used only for layout parameters. The root is
   * then added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogActionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_action_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: ProgressBar is checked first and tvTitle
   * last, so if both are absent only ProgressBar is named.
   */
  @NonNull
  public static DialogActionFileBinding bind(@NonNull View rootView) {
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

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the given root is of another type,
      // even when all seven children were found.
      return new DialogActionFileBinding((LinearLayout) rootView, ProgressBar, btnStartTraining,
          ivShare, rcv, tvClose, tvEdit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
