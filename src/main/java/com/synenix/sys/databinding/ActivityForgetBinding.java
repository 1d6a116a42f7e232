/*
 * Binds the activity_forget layout. inflate creates the view tree from that resource and passes
 * its root to bind. bind finds the submit button, three edit fields and the timer text view by ID,
 * and stores them with the LinearLayout root in final fields. A binding is built only when all
 * five views exist; otherwise bind throws a NullPointerException naming the first missing ID.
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

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final RxTextTimerView tvForgetCode;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSubmit,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull EditText editPwd,
      @NonNull RxTextTimerView tvForgetCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.tvForgetCode = tvForgetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the returned view stays the layout root, which bind requires. The
    // parent only supplies layout parameters, and attaching is done by hand below when asked for.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order and stop at the first absent view, leaving its ID in id for
    // the error message.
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

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetCode;
      RxTextTimerView tvForgetCode = rootView.findViewById(id);
      if (tvForgetCode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, btnSubmit, editCode, editPhone,
          editPwd, tvForgetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
