/*
 * Gives typed access to the dialog_item_note layout: a CardView root with an EditText for the note
 * and TextViews for cancel, the note label and confirm. inflate builds the tree and passes its
 * root to bind. bind resolves the four views in order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class DialogItemNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSure;

  private DialogItemNoteBinding(@NonNull CardView rootView, @NonNull EditText editNote,
      @NonNull TextView tvCancel, @NonNull TextView tvNote, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editNote = editNote;
    this.tvCancel = tvCancel;
    this.tvNote = tvNote;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editNote, tvCancel, tvNote, tvSure. id is updated before each one, so if tvNote
    // and tvSure are both absent, id stays at R.id.tvNote after the break.
    missingId: {
      id = R.id.editNote;
      EditText editNote = rootView.findViewById(id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a CardView.
      return new DialogItemNoteBinding((CardView) rootView, editNote, tvCancel, tvNote, tvSure);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
