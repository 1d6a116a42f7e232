/*
 * Binds a popup-menu layout whose root is a LinearLayout holding two TextViews, tvAddAction and
 * tvAddSuperGroup. Callers use either inflate overload, which builds the view tree and then hands
 * it to bind, or call bind directly on a tree that is already inflated. bind checks the two views
 * in a fixed order and fails fast if one is absent.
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

public final class LayoutPopMenuActionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddAction;

  @NonNull
  public final TextView tvAddSuperGroup;

  private LayoutPopMenuActionAddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddAction,
      @NonNull TextView tvAddSuperGroup) {
    this.rootView = rootView;
    this.tvAddAction = tvAddAction;
    this.tvAddSuperGroup = tvAddSuperGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMenuActionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMenuActionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it, and attaching happens
    // separately below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pop_menu_action_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMenuActionAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAddAction;
      TextView tvAddAction = rootView.findViewById(id);
      if (tvAddAction == null) {
        break missingId;
      }

      id = R.id.tvAddSuperGroup;
      TextView tvAddSuperGroup = rootView.findViewById(id);
      if (tvAddSuperGroup == null) {
        break missingId;
      }

      return new LayoutPopMenuActionAddBinding((LinearLayout) rootView, tvAddAction,
          tvAddSuperGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
