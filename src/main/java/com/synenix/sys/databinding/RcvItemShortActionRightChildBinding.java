/*
 * Wraps the rcv_item_short_action_right_child layout, whose root is a CardView, in a binding that
 * exposes the btnName TextView and the card itself. Only btnName is looked up; bind reuses the
 * root for the cardView field.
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

public final class RcvItemShortActionRightChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnName;

  /**
   * Holds the same object as rootView and getRoot, since bind passes the root for both.
   */
  @NonNull
  public final CardView cardView;

  private RcvItemShortActionRightChildBinding(@NonNull CardView rootView,
      @NonNull TextView btnName, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemShortActionRightChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemShortActionRightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_short_action_right_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemShortActionRightChildBinding bind(@NonNull View rootView) {
    int id;
    // btnName is the single lookup, so it is the only ID the exception below can name.
    missingId: {
      id = R.id.btnName;
      TextView btnName = rootView.findViewById(id);
      if (btnName == null) {
        break missingId;
      }


      // Both casts throw ClassCastException when the root is not a CardView.
      return new RcvItemShortActionRightChildBinding((CardView) rootView, btnName,
              (CardView)rootView);

    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
