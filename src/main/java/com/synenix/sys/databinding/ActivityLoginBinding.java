/*
 * Binds the activity_login layout, whose root is a NestedScrollView. inflate creates the tree from
 * that resource and hands its root to bind. bind resolves ten child views by ID, including the
 * login button, the agreement check box, the phone and password fields and several text links. All
 * lookups must succeed before the private constructor stores the views in final fields; the first
 * missing ID ends bind with a NullPointerException naming it.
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

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as RxTextView rather than a button class, so the view found under btnLogin must be an
   * RxTextView or a subtype; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RxTextView btnLogin;

  @NonNull
  public final AppCompatCheckBox chbIsAgree;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final LinearLayout layAgreement;

  @NonNull
  public final LinearLayout layWeChat;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull RxTextView btnLogin,
      @NonNull AppCompatCheckBox chbIsAgree, @NonNull EditText editPhone,
      @NonNull EditText editPwd, @NonNull LinearLayout layAgreement, @NonNull LinearLayout layWeChat,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvRegister, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chbIsAgree = chbIsAgree;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.layAgreement = layAgreement;
    this.layWeChat = layWeChat;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the inflated root rather than the
    // parent, which keeps bind's search and cast on the right view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaches by hand, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the view that was
    // not found. If both editPhone and editPwd are missing, only editPhone is reported.
    missingId: {
      id = R.id.btnLogin;
      RxTextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chbIsAgree;
      AppCompatCheckBox chbIsAgree = rootView.findViewById(id);
      if (chbIsAgree == null) {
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

      id = R.id.layWeChat;
      LinearLayout layWeChat = rootView.findViewById(id);
      if (layWeChat == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast fails with ClassCastException if
      // bind receives a view that is not a NestedScrollView.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnLogin, chbIsAgree, editPhone,
          editPwd, layAgreement, layWeChat, tvForgotPassword, tvPrivacyAgreement, tvRegister,
          tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
