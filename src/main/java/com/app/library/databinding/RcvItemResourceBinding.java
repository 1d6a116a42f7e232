/*
 * Holds typed references to the views of the rcv_item_resource layout: a CardView root with two
 * image views and a text view. Callers reach bind either through the inflate overloads or with a
 * root they already hold. bind looks up the three children by ID in turn, and a missing one ends
 * in a NullPointerException naming that ID. A returned binding has all three fields non-null, and
 * getRoot gives back the CardView.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class RcvItemResourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIsCheck;

  @NonNull
  public final AppCompatImageView ivUrl;

  @NonNull
  public final AppCompatTextView tvDuration;

  private RcvItemResourceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivIsCheck, @NonNull AppCompatImageView ivUrl,
      @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.ivIsCheck = ivIsCheck;
    this.ivUrl = ivUrl;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root comes back instead of the parent; parent, if
    // given, only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.rcv_item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemResourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // id is overwritten before each lookup, so a break here leaves it at the first ID not found,
    // which the message below reports.
    missingId: {
      id = R.id.ivIsCheck;
      // Each lookup casts to the field's type, so an ID that matches a view of a different class
      // throws ClassCastException rather than NullPointerException.
      AppCompatImageView ivIsCheck = rootView.findViewById(id);
      if (ivIsCheck == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      AppCompatImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new RcvItemResourceBinding((CardView) rootView, ivIsCheck, ivUrl, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
