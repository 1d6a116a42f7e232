/*
 * Binds the single tvCancel text view of the dialog_tip_content layout, whose root is a CardView.
 * bind does one lookup by id and either returns the binding or throws a NullPointerException
 * naming tvCancel.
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

public final class DialogTipContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  private DialogTipContentBinding(@NonNull CardView rootView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same view that was passed to bind, typed as CardView through the cast done
    // there.
    return rootView;
  }

  @NonNull
  public static DialogTipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView and searches only the root and its descendants, so the parent's other
    // children are never searched.
    return bind(root);
  }

  @NonNull
  public static DialogTipContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; otherwise ClassCastException is thrown
      // here after the lookup has succeeded.
      return new DialogTipContentBinding((CardView) rootView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
