/*
 * Maps the five views of the activity_add_bank_card layout to final fields: a submit RxButton,
 * three text fields and a LinearLayout. inflate feeds the inflated root to bind, which finds each
 * view by id, throws on the first one missing, and otherwise builds the binding around the root
 * cast to LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSubmit;

  @NonNull
  public final EditText editAccountBank;

  @NonNull
  public final EditText editAccountName;

  @NonNull
  public final EditText editAccountNum;

  @NonNull
  public final LinearLayout layTip;

  private ActivityAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSubmit,
      @NonNull EditText editAccountBank, @NonNull EditText editAccountName,
      @NonNull EditText editAccountNum, @NonNull LinearLayout layTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editAccountBank = editAccountBank;
    this.editAccountName = editAccountName;
    this.editAccountNum = editAccountNum;
    this.layTip = layTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the exception while id still names the missing view.
    missingId: {
      id = R.id.btnSubmit;
      // A view with this id of a class other than RxButton throws ClassCastException at this
      // assignment instead of being reported as missing.
      RxButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAccountBank;
      EditText editAccountBank = rootView.findViewById(id);
      if (editAccountBank == null) {
        break missingId;
      }

      id = R.id.editAccountName;
      EditText editAccountName = rootView.findViewById(id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.editAccountNum;
      EditText editAccountNum = rootView.findViewById(id);
      if (editAccountNum == null) {
        break missingId;
      }

      id = R.id.layTip;
      LinearLayout layTip = rootView.findViewById(id);
      if (layTip == null) {
        break missingId;
      }

      return new ActivityAddBankCardBinding((LinearLayout) rootView, btnSubmit, editAccountBank,
          editAccountName, editAccountNum, layTip);
    }
    // Example: if layTip is missing, the four earlier lookups succeed and the message ends with
    // the resource name of R.id.layTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
