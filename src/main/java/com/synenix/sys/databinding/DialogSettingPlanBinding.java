/*
 * Binds the dialog_setting_plan layout, a CardView root holding two text views, tvReset and
 * tvWait. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * fetches both children and constructs the binding, or throws naming the first absent ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogSettingPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvWait;

  private DialogSettingPlanBinding(@NonNull CardView rootView, @NonNull TextView tvReset,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // tvReset is looked up first, so when both views are missing the message reports tvReset and
    // tvWait is not searched.
    missingId: {
      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // The children are found through findViewById, which searches the root and its descendants,
      // so the two views can sit at any depth under the card as long as the root itself is a
      // CardView.
      return new DialogSettingPlanBinding((CardView) rootView, tvReset, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
