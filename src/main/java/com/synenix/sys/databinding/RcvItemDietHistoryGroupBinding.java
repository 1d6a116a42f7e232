package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * Holds the views of rcv_item_diet_history_group: a meal title, its select-all box and the grid
 * of that meal's foods. Every field is non-null once bind returns.
 */
public final class RcvItemDietHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * childRcv is the grid of this group's foods, a list nested inside the row.
   */
  @NonNull
  public final RecyclerView childRcv;

  @NonNull
  public final CheckBox chkName;

  @NonNull
  public final TextView tvTitle;

  private RcvItemDietHistoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRcv, @NonNull CheckBox chkName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childRcv = childRcv;
    this.chkName = chkName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemDietHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemDietHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_diet_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemDietHistoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.childRcv;
      RecyclerView childRcv = rootView.findViewById(id);
      if (childRcv == null) {
        break missingId;
      }

      id = R.id.chkName;
      CheckBox chkName = rootView.findViewById(id);
      if (chkName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcvItemDietHistoryGroupBinding((LinearLayout) rootView, childRcv, chkName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
