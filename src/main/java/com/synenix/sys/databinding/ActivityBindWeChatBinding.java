/*
 * Gives the WeChat binding screen, inflated from R.layout.activity_bind_we_chat, typed access to
 * its phone and code fields, btnBind and its timer text view. The view set matches
 * ActivityBindPhoneBinding field for field, but the tree comes from a different layout resource.
 * inflate builds the tree and delegates to bind, which checks every ID before the private
 * constructor stores the references.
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

public final class ActivityBindWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnBind;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final RxTextTimerView tvBindCode;

  private ActivityBindWeChatBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnBind,
      @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull RxTextTimerView tvBindCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.tvBindCode = tvBindCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached, so the returned view is the layout root and not parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bind_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWeChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // for example R.id.tvBindCode if only the timer view is absent.
    missingId: {
      id = R.id.btnBind;
      RxButton btnBind = rootView.findViewById(id);
      if (btnBind == null) {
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

      id = R.id.tvBindCode;
      RxTextTimerView tvBindCode = rootView.findViewById(id);
      if (tvBindCode == null) {
        break missingId;
      }

      return new ActivityBindWeChatBinding((LinearLayout) rootView, btnBind, editCode, editPhone,
          tvBindCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
