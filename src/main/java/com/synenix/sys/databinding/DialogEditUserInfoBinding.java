/*
 * Exposes the dialog_edit_user_info layout: a LinearLayout root, also published as layContainer,
 * with four TextViews for cancel, gender, head URL and nickname. Callers inflate through inflate
 * or pass an existing root to bind. bind resolves the four TextViews by ID in order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserHeadUrl;

  @NonNull
  public final TextView tvUserNickname;

  private DialogEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserHeadUrl,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.layContainer = layContainer;
    this.tvCancel = tvCancel;
    this.tvUserGender = tvUserGender;
    this.tvUserHeadUrl = tvUserHeadUrl;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is always the layout root. addView below attaches it only
    // on request, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so only the four TextViews below can trigger
      // the missing-view exception.
      LinearLayout layContainer = (LinearLayout) rootView;
      // id is set before each lookup so a break leaves it on the failing ID. If tvUserHeadUrl is
      // absent while the earlier two exist, the message names tvUserHeadUrl.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvUserGender;
      TextView tvUserGender = rootView.findViewById(id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tvUserHeadUrl;
      TextView tvUserHeadUrl = rootView.findViewById(id);
      if (tvUserHeadUrl == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Both the root and layContainer arguments are the same LinearLayout.
      return new DialogEditUserInfoBinding((LinearLayout) rootView, layContainer, tvCancel,
          tvUserGender, tvUserHeadUrl, tvUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
