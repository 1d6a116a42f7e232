/*
 * Binds the menu_item_select layout, whose root is a single TextView, and exposes it through
 * getRoot. The class holds no other fields. bind null-checks and casts that root, while the
 * inflate overloads inflate the layout and pass its root to bind.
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

public final class MenuItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MenuItemSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching keeps the returned view as the inflated root; attachToParent
    // true calls addView on parent, which then must be non-null.
    View root = inflater.inflate(R.layout.menu_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSelectBinding bind(@NonNull View rootView) {
    // A null root is rejected here because the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new MenuItemSelectBinding((TextView) rootView);
  }
}
