/*
 * Binds the dialog_input_remind layout, a CardView root holding a content TextView and a confirm
 * TextView. inflate creates the tree and calls bind. bind resolves both children by ID and builds
 * the binding only if both exist, otherwise throwing a NullPointerException that names the missing
 * ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogInputRemindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  private DialogInputRemindBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the CardView itself. Attach happens
    // below only when requested, with parent required to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputRemindBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its lookup, so if tvContent is absent the break leaves id at
    // R.id.tvContent and tvSure is never searched.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new DialogInputRemindBinding((CardView) rootView, tvContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
