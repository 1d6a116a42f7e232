/*
 * Binds the dialog_choose_pay_type layout: a LinearLayout root holding an RxButton, a RadioGroup
 * and two RadioButtons. inflate delegates to bind. bind resolves btnPay, btnWallet, btnWeChat and
 * layPayType by id, takes layContainer from the root itself, and throws on the first id not found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class DialogChoosePayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnPay;

  @NonNull
  public final RadioButton btnWallet;

  @NonNull
  public final RadioButton btnWeChat;

  /**
   * This is the same object as rootView, obtained in bind by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final RadioGroup layPayType;

  private DialogChoosePayTypeBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnPay,
      @NonNull RadioButton btnWallet, @NonNull RadioButton btnWeChat,
      @NonNull LinearLayout layContainer, @NonNull RadioGroup layPayType) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnWallet = btnWallet;
    this.btnWeChat = btnWeChat;
    this.layContainer = layContainer;
    this.layPayType = layPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so layout params are derived from it. A true
    // attachToParent with a null parent fails with a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.dialog_choose_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order btnPay, btnWallet, btnWeChat, layPayType. Each one overwrites
    // id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.btnPay;
      RxButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      RadioButton btnWallet = rootView.findViewById(id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.btnWeChat;
      RadioButton btnWeChat = rootView.findViewById(id);
      if (btnWeChat == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. That happens only
      // after the three buttons were found, because layPayType is checked after it.
      LinearLayout layContainer = (LinearLayout) rootView;

      id = R.id.layPayType;
      RadioGroup layPayType = rootView.findViewById(id);
      if (layPayType == null) {
        break missingId;
      }

      return new DialogChoosePayTypeBinding((LinearLayout) rootView, btnPay, btnWallet, btnWeChat,
          layContainer, layPayType);
    }
    // For example, with all three buttons present but no layPayType, id is R.id.layPayType and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
