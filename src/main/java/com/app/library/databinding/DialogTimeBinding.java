/*
 * Holds typed references to the views of the dialog_time layout: a LinearLayout root, three
 * WheelView pickers and three AppCompatTextView labels. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up every child
 * by ID before it builds the object, so a returned instance has all six fields non-null. If the
 * layout lacks any of them, bind throws a NullPointerException naming the first ID that was not
 * found.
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
import com.app.library.widget.WheelView;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView WVHour;

  @NonNull
  public final WheelView WVMinute;

  @NonNull
  public final WheelView WVSecond;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSure;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView WVHour,
      @NonNull WheelView WVMinute, @NonNull WheelView WVSecond,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.WVHour = WVHour;
    this.WVMinute = WVMinute;
    this.WVSecond = WVSecond;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // LayoutParams, so the caller must give it parameters when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because with true the inflater would return
    // the parent rather than the new root; parent is still passed so the root's layout_ attributes
    // become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // message names exactly that view; if every lookup succeeds, the return inside the block is
    // reached and the throw below never runs.
    missingId: {
      id = R.id.WVHour;
      WheelView WVHour = rootView.findViewById(id);
      if (WVHour == null) {
        break missingId;
      }

      id = R.id.WVMinute;
      WheelView WVMinute = rootView.findViewById(id);
      if (WVMinute == null) {
        break missingId;
      }

      id = R.id.WVSecond;
      WheelView WVSecond = rootView.findViewById(id);
      if (WVSecond == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogTimeBinding((LinearLayout) rootView, WVHour, WVMinute, WVSecond, tvCancel,
          tvContent, tvSure);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
