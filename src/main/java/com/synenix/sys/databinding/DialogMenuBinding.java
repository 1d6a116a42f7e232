/*
 * Binds the dialog_menu layout, a LinearLayout root with five TextView entries and one plain View,
 * to final fields. inflate produces the view tree and passes it to bind. bind looks up the six
 * children by ID in a fixed order and builds the holder only when all of them exist. Otherwise it
 * throws a NullPointerException that names the first absent ID.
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

public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionSequence;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvIntergroupAerobics;

  @NonNull
  public final TextView tvReplaceAction;

  /**
   * Typed as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View vAerobicsLine;

  /**
   * Private, so only bind constructs it, after confirming each argument is non-null.
   */
  private DialogMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActionDetail,
      @NonNull TextView tvActionSequence, @NonNull TextView tvDeleteAction,
      @NonNull TextView tvIntergroupAerobics, @NonNull TextView tvReplaceAction,
      @NonNull View vAerobicsLine) {
    this.rootView = rootView;
    this.tvActionDetail = tvActionDetail;
    this.tvActionSequence = tvActionSequence;
    this.tvDeleteAction = tvDeleteAction;
    this.tvIntergroupAerobics = tvIntergroupAerobics;
    this.tvReplaceAction = tvReplaceAction;
    this.vAerobicsLine = vAerobicsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams during inflation; if attachToParent is true
    // it must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. If the first four are present
    // but tvReplaceAction is absent, id still equals R.id.tvReplaceAction when the break runs, and
    // vAerobicsLine is never searched.
    missingId: {
      id = R.id.tvActionDetail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tvActionSequence;
      TextView tvActionSequence = rootView.findViewById(id);
      if (tvActionSequence == null) {
        break missingId;
      }

      id = R.id.tvDeleteAction;
      TextView tvDeleteAction = rootView.findViewById(id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = R.id.tvIntergroupAerobics;
      TextView tvIntergroupAerobics = rootView.findViewById(id);
      if (tvIntergroupAerobics == null) {
        break missingId;
      }

      id = R.id.tvReplaceAction;
      TextView tvReplaceAction = rootView.findViewById(id);
      if (tvReplaceAction == null) {
        break missingId;
      }

      id = R.id.vAerobicsLine;
      View vAerobicsLine = rootView.findViewById(id);
      if (vAerobicsLine == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogMenuBinding((LinearLayout) rootView, tvActionDetail, tvActionSequence,
          tvDeleteAction, tvIntergroupAerobics, tvReplaceAction, vAerobicsLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
