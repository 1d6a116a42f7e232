/*
 * Binds the menu_item_drop layout, whose only view is a TextView root. rootView and tvLabel refer
 * to the same TextView, so text set through tvLabel shows on the view getRoot returns. bind
 * performs no lookup; it checks the root for null and casts it.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class MenuItemDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private MenuItemDropBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemDropBinding bind(@NonNull View rootView) {
    // The casts below accept null, so this explicit check is what stops a binding from being built
    // around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself; a root of any other class throws ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new MenuItemDropBinding((TextView) rootView, tvLabel);
  }
}
