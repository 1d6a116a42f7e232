/*
 * Binds the nine required views of the activity_register layout, whose root is a NestedScrollView,
 * into public final fields. inflate creates the tree and delegates to bind. bind looks up the
 * views in a fixed order and stops at the first missing one, throwing a NullPointerException that
 * names it, so no partly bound instance is ever built. The fields hold three EditTexts, a
 * checkbox, a LinearLayout, two TextViews, an RxTextView and an RxTextTimerView. Their listeners
 * and behaviour are set up by whoever uses the binding.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextTimerView;
import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RxTextView btnSubmit;

  @NonNull
  public final AppCompatCheckBox chbIsAgree;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final LinearLayout layAgreement;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final RxTextTimerView tvRegisterCode;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull RxTextView btnSubmit, @NonNull AppCompatCheckBox chbIsAgree,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull EditText editPwd,
      @NonNull LinearLayout layAgreement, @NonNull TextView tvPrivacyAgreement,
      @NonNull RxTextTimerView tvRegisterCode, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chbIsAgree = chbIsAgree;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.layAgreement = layAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegisterCode = tvRegisterCode;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps the inflated root as the value handed to bind, not
    // the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // editCode and editPwd are missing, id stops at editCode and only that name appears in the
    // message.
    missingId: {
      id = R.id.btnSubmit;
      RxTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chbIsAgree;
      // The generic findViewById casts to AppCompatCheckBox on assignment. A different class for
      // this element throws ClassCastException instead of taking the missing-view path.
      AppCompatCheckBox chbIsAgree = rootView.findViewById(id);
      if (chbIsAgree == null) {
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

      id = R.id.layAgreement;
      LinearLayout layAgreement = rootView.findViewById(id);
      if (layAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvRegisterCode;
      RxTextTimerView tvRegisterCode = rootView.findViewById(id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; another root class throws
      // ClassCastException before the binding is built.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnSubmit, chbIsAgree,
          editCode, editPhone, editPwd, layAgreement, tvPrivacyAgreement, tvRegisterCode,
          tvUserAgreement);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not present in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
