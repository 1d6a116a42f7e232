/*
 * Binds the dialog_key_board layout to a typed holder. inflate builds the view tree from that
 * layout and passes its root to bind, which finds the single KeyBoardView by ID and wraps it with
 * the root. Callers can also call bind directly on a view already inflated from the same layout,
 * then read KeyboardView and use getRoot.
 */
package com.app.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.R;
import com.app.view.keyboard.KeyBoardView;

public final class DialogKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyBoardView KeyboardView;

  private DialogKeyBoardBinding(@NonNull LinearLayout rootView,
      @NonNull KeyBoardView KeyboardView) {
    this.rootView = rootView;
    this.KeyboardView = KeyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, while parent still lets the root's layout parameters be resolved. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyBoardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.KeyboardView;
      KeyBoardView KeyboardView = rootView.findViewById(id);
      if (KeyboardView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException.
      return new DialogKeyBoardBinding((LinearLayout) rootView, KeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
