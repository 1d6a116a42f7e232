/*
 * Binds the dialog_snacks layout, a FrameLayout root holding four text views: tvBack, tvEvening,
 * tvMorning and tvNooning. inflate produces the tree, attaches it to a parent only on request, and
 * calls bind. bind resolves the four children in that order and returns a binding only when all
 * are found. getRoot returns the FrameLayout.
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

public final class DialogSnacksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEvening;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvNooning;

  private DialogSnacksBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvEvening, @NonNull TextView tvMorning, @NonNull TextView tvNooning) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvEvening = tvEvening;
    this.tvMorning = tvMorning;
    this.tvNooning = tvNooning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach keeps parent-derived layout params on the root
    // while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.dialog_snacks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnacksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups follow field order, so with tvMorning missing the exception names R.id.tvMorning and
    // tvNooning is never checked. getResourceName turns the int ID into a readable name for the
    // message.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEvening;
      TextView tvEvening = rootView.findViewById(id);
      if (tvEvening == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      TextView tvMorning = rootView.findViewById(id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvNooning;
      TextView tvNooning = rootView.findViewById(id);
      if (tvNooning == null) {
        break missingId;
      }

      return new DialogSnacksBinding((FrameLayout) rootView, tvBack, tvEvening, tvMorning,
          tvNooning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
