/*
 * Gives typed access to four TextViews of the dialog_copy_action layout (tvCancel, tvName,
 * tvPaste, tvTitle) under a FrameLayout root. The inflate overloads produce the tree and pass its
 * root to bind. bind resolves each view by id, in order, and returns a complete binding or throws,
 * naming the first view not found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogCopyActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvTitle;

  private DialogCopyActionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvPaste, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPaste = tvPaste;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so layout params can be built. Attaching happens below and
    // throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_copy_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order tvCancel, tvName, tvPaste, tvTitle. findViewById also checks
    // the root's descendants, so the views need not be direct children.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = rootView.findViewById(id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even though
      // every child lookup passed.
      return new DialogCopyActionBinding((FrameLayout) rootView, tvCancel, tvName, tvPaste,
          tvTitle);
    }
    // For example, with tvCancel and tvName found but tvPaste absent, id is R.id.tvPaste here and
    // tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
