/*
 * Binds the rcv_item_history_record layout, a LinearLayout row holding a single RxTextView,
 * tvDescribe. inflate builds the row and bind returns a holder only if tvDescribe is found,
 * otherwise it throws with the view's resource name.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class RcvItemHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxTextView tvDescribe;

  private RcvItemHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RxTextView tvDescribe) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the only way to reach the throw is a missing tvDescribe, so the
    // error always names that ID.
    missingId: {
      id = R.id.tvDescribe;
      RxTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The declared type is RxTextView, so the view with this ID must be that type or a subtype
      // for the assignment to hold.
      return new RcvItemHistoryRecordBinding((LinearLayout) rootView, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
