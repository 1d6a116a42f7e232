package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * Binding for rcv_item_diet_history_child, one food of a past meal. The LinearLayout root must
 * contain chkName, which carries both the food name and its checked state.
 */
public final class RcvItemDietHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkName;

  private RcvItemDietHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkName) {
    this.rootView = rootView;
    this.chkName = chkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemDietHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemDietHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_diet_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemDietHistoryChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chkName;
      CheckBox chkName = rootView.findViewById(id);
      if (chkName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcvItemDietHistoryChildBinding((LinearLayout) rootView, chkName);
    }
    // chkName is the only required view, so this always reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
