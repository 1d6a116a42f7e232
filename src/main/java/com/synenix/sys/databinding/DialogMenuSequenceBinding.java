/*
 * Binds the dialog_menu_sequence layout, a LinearLayout root with three TextViews, to final
 * fields. inflate creates the tree and hands it to bind, which looks up all three by ID in order
 * and throws a NullPointerException naming the first ID that is absent.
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

public final class DialogMenuSequenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDropSet;

  @NonNull
  public final TextView tvWarmUpSet;

  private DialogMenuSequenceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClean,
      @NonNull TextView tvDropSet, @NonNull TextView tvWarmUpSet) {
    this.rootView = rootView;
    this.tvClean = tvClean;
    this.tvDropSet = tvDropSet;
    this.tvWarmUpSet = tvWarmUpSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific LayoutParams; the
    // addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_menu_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuSequenceBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break reports the view that failed: with
    // tvClean present and tvDropSet absent, the message names tvDropSet and tvWarmUpSet is
    // skipped.
    missingId: {
      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvDropSet;
      TextView tvDropSet = rootView.findViewById(id);
      if (tvDropSet == null) {
        break missingId;
      }

      id = R.id.tvWarmUpSet;
      TextView tvWarmUpSet = rootView.findViewById(id);
      if (tvWarmUpSet == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new DialogMenuSequenceBinding((LinearLayout) rootView, tvClean, tvDropSet,
          tvWarmUpSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
