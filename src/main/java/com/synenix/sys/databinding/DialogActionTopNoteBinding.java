/*
 * Gives typed access to the four views of the dialog_action_top_note layout. The field names and
 * types match the note dialog binding, but this class is tied to its own layout. bind resolves
 * each child under the root and only then constructs the instance, and both inflate overloads end
 * in bind.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogActionTopNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTheNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTrainingNote;

  private DialogActionTopNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTheNote, @NonNull ImageView ivBack, @NonNull TextView tvSave,
      @NonNull TextView tvTrainingNote) {
    this.rootView = rootView;
    this.editTheNote = editTheNote;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTrainingNote = tvTrainingNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionTopNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout parameters during inflation. The root joins it only
   * through the addView below, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogActionTopNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_action_top_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up before the cast, so a missing child is reported with a
   * NullPointerException even when the root is also of the wrong type. A root of the wrong type
   * with all children present ends in a ClassCastException.
   */
  @NonNull
  public static DialogActionTopNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.editTheNote;
      EditText editTheNote = rootView.findViewById(id);
      if (editTheNote == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTrainingNote;
      TextView tvTrainingNote = rootView.findViewById(id);
      if (tvTrainingNote == null) {
        break missingId;
      }

      return new DialogActionTopNoteBinding((LinearLayout) rootView, editTheNote, ivBack, tvSave,
          tvTrainingNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
