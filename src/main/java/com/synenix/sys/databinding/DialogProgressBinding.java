/*
 * Wraps the dialog_progress layout so callers reach its progress view and cancel text through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each required child by ID, fails fast with the resource name of the first
 * one absent, and casts the root to CardView. getRoot returns that card for use as dialog content.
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

import com.app.view.progress.ProgressBar;
import com.synenix.sys.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final TextView tvCancel;

  private DialogProgressBinding(@NonNull CardView rootView,
      @NonNull ProgressBar ProgressBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it while still
    // leaving the view detached; attaching happens only below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; a root of any other type throws
      // ClassCastException here.
      return new DialogProgressBinding((CardView) rootView, ProgressBar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
