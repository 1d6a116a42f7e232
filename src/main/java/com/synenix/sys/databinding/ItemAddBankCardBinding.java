/*
 * Binds the item_add_bank_card layout: a LinearLayout root with one RxTextView from the app
 * library at the tvAddBackCard id. Inflating always ends in bind, which checks that single view
 * and throws NullPointerException with its resource name when it is absent.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class ItemAddBankCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RxTextView tvAddBackCard;

  private ItemAddBankCardBinding(LinearLayout rootView, RxTextView tvAddBackCard) {
    this.rootView = rootView;
    this.tvAddBackCard = tvAddBackCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAddBankCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_bank_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddBankCardBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAddBackCard;
      RxTextView tvAddBackCard = rootView.findViewById(id);
      if (tvAddBackCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookup has already succeeded.
      return new ItemAddBankCardBinding((LinearLayout) rootView, tvAddBackCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
