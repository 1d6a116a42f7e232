/*
 * Binds rcv_item_cycle_center_child, a RelativeLayout root with one required TextView, tvFileName.
 * inflate creates the view and hands it to bind, which looks the child up by ID and either wraps
 * root and child or throws naming the missing ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemCycleCenterChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFileName;

  private RcvItemCycleCenterChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemCycleCenterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemCycleCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached separately so that bind
    // receives it rather than parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_cycle_center_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemCycleCenterChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when tvFileName was found; the root must be a RelativeLayout for the cast.
      return new RcvItemCycleCenterChildBinding((RelativeLayout) rootView, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
