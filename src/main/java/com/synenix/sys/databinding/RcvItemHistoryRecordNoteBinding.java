/*
 * Binds the rcv_item_history_record_note layout, a LinearLayout row with two text views: the note
 * text and a sequence label. inflate creates the row and hands it to bind, which looks up
 * tvRecordNote and then tvSequential and returns a holder only when both exist. The holder gives
 * an adapter direct access to both texts for each note entry.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemHistoryRecordNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordNote;

  @NonNull
  public final TextView tvSequential;

  private RcvItemHistoryRecordNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordNote, @NonNull TextView tvSequential) {
    this.rootView = rootView;
    this.tvRecordNote = tvRecordNote;
    this.tvSequential = tvSequential;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistoryRecordNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistoryRecordNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_history_record_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistoryRecordNoteBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so the text views may sit at any
    // depth inside the row.
    missingId: {
      id = R.id.tvRecordNote;
      TextView tvRecordNote = rootView.findViewById(id);
      if (tvRecordNote == null) {
        break missingId;
      }

      id = R.id.tvSequential;
      TextView tvSequential = rootView.findViewById(id);
      if (tvSequential == null) {
        break missingId;
      }

      return new RcvItemHistoryRecordNoteBinding((LinearLayout) rootView, tvRecordNote,
          tvSequential);
    }
    // Reached only by a break; the exception is a NullPointerException, so callers cannot catch a
    // distinct type for a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
