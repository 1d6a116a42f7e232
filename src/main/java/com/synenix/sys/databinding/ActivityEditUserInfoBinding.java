/*
 * Binds the activity_edit_user_info layout to nine child views in public final fields. inflate
 * builds the tree and passes its root to bind, which finds each view by ID in a fixed order. bind
 * either returns a fully populated instance through the private constructor or throws
 * NullPointerException naming the first missing ID. The root must be a LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is typed as RxButton from com.app.library.widget, so the element with this ID must be
   * that class or a subclass, or bind throws ClassCastException on the assignment.
   */
  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final EditText editUserNickname;

  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final RelativeLayout layHeadUrl;

  @NonNull
  public final RelativeLayout layUserGender;

  @NonNull
  public final TextView tvHeadUrl;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserGenderLabel;

  @NonNull
  public final TextView tvUserGenderLibra;

  /**
   * Private; only bind calls it, after checking that every view is present.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSave,
      @NonNull EditText editUserNickname, @NonNull ImageView ivHeadUrl,
      @NonNull RelativeLayout layHeadUrl, @NonNull RelativeLayout layUserGender,
      @NonNull TextView tvHeadUrl, @NonNull TextView tvUserGender,
      @NonNull TextView tvUserGenderLabel, @NonNull TextView tvUserGenderLibra) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editUserNickname = editUserNickname;
    this.ivHeadUrl = ivHeadUrl;
    this.layHeadUrl = layHeadUrl;
    this.layUserGender = layUserGender;
    this.tvHeadUrl = tvHeadUrl;
    this.tvUserGender = tvUserGender;
    this.tvUserGenderLabel = tvUserGenderLabel;
    this.tvUserGenderLibra = tvUserGenderLibra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false and attaching happens through addView, so bind always
    // receives the inflated root; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the first view that failed.
    int id;
    // Lookups stop at the first miss; for example, if layHeadUrl is missing, the views after it,
    // such as layUserGender, are never searched.
    missingId: {
      id = R.id.btnSave;
      RxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editUserNickname;
      EditText editUserNickname = rootView.findViewById(id);
      if (editUserNickname == null) {
        break missingId;
      }

      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.layHeadUrl;
      RelativeLayout layHeadUrl = rootView.findViewById(id);
      if (layHeadUrl == null) {
        break missingId;
      }

      id = R.id.layUserGender;
      RelativeLayout layUserGender = rootView.findViewById(id);
      if (layUserGender == null) {
        break missingId;
      }

      id = R.id.tvHeadUrl;
      TextView tvHeadUrl = rootView.findViewById(id);
      if (tvHeadUrl == null) {
        break missingId;
      }

      id = R.id.tvUserGender;
      TextView tvUserGender = rootView.findViewById(id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tvUserGenderLabel;
      TextView tvUserGenderLabel = rootView.findViewById(id);
      if (tvUserGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvUserGenderLibra;
      TextView tvUserGenderLibra = rootView.findViewById(id);
      if (tvUserGenderLibra == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, btnSave, editUserNickname,
          ivHeadUrl, layHeadUrl, layUserGender, tvHeadUrl, tvUserGender, tvUserGenderLabel,
          tvUserGenderLibra);
    }
    // Only reached after a failed lookup; the resource name makes the message show the ID's full
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
