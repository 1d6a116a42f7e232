/*
 * Binds the layout_calendar_rcv layout, whose root is itself a RecyclerView and which binds no
 * child views. Both rootView and rcv hold the same RecyclerView, one for getRoot and one as the
 * named field. bind does no ID lookup; it only null-checks and casts the root.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class LayoutCalendarRcvBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcv;

  private LayoutCalendarRcvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarRcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_rcv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarRcvBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcv is the root itself, so a layout whose root is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rcv = (RecyclerView) rootView;

    return new LayoutCalendarRcvBinding((RecyclerView) rootView, rcv);
  }
}
