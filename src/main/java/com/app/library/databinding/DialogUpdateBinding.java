/*
 * Holds typed references to the views of the dialog_update layout: a LinearLayout root, a nested
 * LinearLayout, five AppCompatTextView labels and a plain divider View. Callers obtain an instance
 * by inflating through either inflate overload or by handing an existing root to bind. bind checks
 * the seven children in a fixed order, first the nested layout and then each view in turn. It
 * constructs the binding only when all seven are found, so every public field of a returned
 * instance is non-null.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBottomBox;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final View vDivider;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBottomBox,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvNegative,
      @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVersion, @NonNull View vDivider) {
    this.rootView = rootView;
    this.layBottomBox = layBottomBox;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are dropped and the caller
    // supplies LayoutParams when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself, while parent
    // still shapes the generated LayoutParams.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID whose view was
    // absent. With lay_bottom_box present but tv_message missing, for example, the break leaves id
    // at R.id.tv_message, and the message names that view.
    missingId: {
      id = R.id.lay_bottom_box;
      // findViewById searches the root and its descendants and casts to the declared type, so a
      // view with this ID but another class throws ClassCastException here rather than failing the
      // null check.
      LinearLayout layBottomBox = rootView.findViewById(id);
      if (layBottomBox == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any view class with the v_divider ID is accepted.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // even when all seven children exist.
      return new DialogUpdateBinding((LinearLayout) rootView, layBottomBox, tvMessage, tvNegative,
          tvPositive, tvTitle, tvVersion, vDivider);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
