/*
 * Builds the phone change screen from R.layout.activity_modify_phone with a LinearLayout root. It
 * holds a submit button, a code timer view and three EditText fields, named as code, new phone and
 * old phone. The inflate methods build the tree and then call bind. bind resolves every view or
 * throws, so a returned binding never has a null field.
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
import com.app.library.widget.RxTextTimerView;
import com.synenix.sys.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editNewPhone;

  @NonNull
  public final EditText editOldPhone;

  @NonNull
  public final RxTextTimerView tvModifyCode;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSubmit,
      @NonNull EditText editCode, @NonNull EditText editNewPhone, @NonNull EditText editOldPhone,
      @NonNull RxTextTimerView tvModifyCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editNewPhone = editNewPhone;
    this.editOldPhone = editOldPhone;
    this.tvModifyCode = tvModifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload is where the inflation happens; the single-argument form calls it with a null
   * parent and false.
   */
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are checked in order: btnSubmit, editCode, editNewPhone, editOldPhone,
    // tvModifyCode. id always holds the one being tried, so a miss reports the earliest absent
    // view.
    missingId: {
      id = R.id.btnSubmit;
      RxButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editNewPhone;
      EditText editNewPhone = rootView.findViewById(id);
      if (editNewPhone == null) {
        break missingId;
      }

      id = R.id.editOldPhone;
      EditText editOldPhone = rootView.findViewById(id);
      if (editOldPhone == null) {
        break missingId;
      }

      id = R.id.tvModifyCode;
      RxTextTimerView tvModifyCode = rootView.findViewById(id);
      if (tvModifyCode == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnSubmit, editCode,
          editNewPhone, editOldPhone, tvModifyCode);
    }
    // The numeric ID becomes a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
