/*
 * Holds typed references to the four views of the dialog_action_note layout: an EditText, an
 * ImageView and two TextViews. Instances come only from bind, called directly or through either
 * inflate overload. bind refuses to build one unless all four ids resolve below the given root.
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

public final class DialogActionNoteBinding implements ViewBinding {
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

  private DialogActionNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText editTheNote,
      @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull TextView tvTrainingNote) {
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
  public static DialogActionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView has the same effect as attaching during
   * inflation. If attachToParent is true and parent is null, the call ends in a
   * NullPointerException.
   */
  @NonNull
  public static DialogActionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_action_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast before the constructor runs. Nested children
   * are still found because findViewById searches every descendant.
   */
  @NonNull
  public static DialogActionNoteBinding bind(@NonNull View rootView) {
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

      return new DialogActionNoteBinding((LinearLayout) rootView, editTheNote, ivBack, tvSave,
          tvTrainingNote);
    }
    // Example: if editTheNote and ivBack resolve but tvSave does not, id is R.id.tvSave, and the
    // exception names that id, not tvTrainingNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
