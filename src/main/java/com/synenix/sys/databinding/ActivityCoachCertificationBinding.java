/*
 * Binds the views of the activity_coach_certification layout, namely a submit button, four
 * EditText inputs and a RecyclerView, to typed, non-null fields. Callers use inflate, which
 * inflates the layout and hands its root to bind, or call bind on an existing root. bind looks up
 * the six child ids in order and builds the binding only when all of them are found. A missing id
 * throws a NullPointerException carrying that id's resource name. The root must be a LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityCoachCertificationBinding implements ViewBinding {
  /**
   * Layout root as cast in bind. getRoot returns it, and it is not itself found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSubmit;

  /**
   * The four inputs are EditTexts, so their text can be read and set directly; the binding itself
   * holds no input values.
   */
  @NonNull
  public final EditText editCertificateCode;

  @NonNull
  public final EditText editCertificateName;

  @NonNull
  public final EditText editIdentityCode;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Private; bind calls it only after all six lookups have succeeded, so every field is non-null.
   */
  private ActivityCoachCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnSubmit, @NonNull EditText editCertificateCode,
      @NonNull EditText editCertificateName, @NonNull EditText editIdentityCode,
      @NonNull EditText editUserName, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editCertificateCode = editCertificateCode;
    this.editCertificateName = editCertificateName;
    this.editIdentityCode = editIdentityCode;
    this.editUserName = editUserName;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root against parent and still returns the root
    // itself.
    View root = inflater.inflate(R.layout.activity_coach_certification, parent, false);
    // A true attachToParent requires a non-null parent. The view is added before bind, so it
    // remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachCertificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.btnSubmit;
      RxButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editCertificateCode;
      EditText editCertificateCode = rootView.findViewById(id);
      if (editCertificateCode == null) {
        break missingId;
      }

      id = R.id.editCertificateName;
      EditText editCertificateName = rootView.findViewById(id);
      if (editCertificateName == null) {
        break missingId;
      }

      id = R.id.editIdentityCode;
      EditText editIdentityCode = rootView.findViewById(id);
      if (editIdentityCode == null) {
        break missingId;
      }

      // Example: if editUserName is missing, the four earlier lookups succeed, id is
      // R.id.editUserName, and the exception names it.
      id = R.id.editUserName;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCoachCertificationBinding((LinearLayout) rootView, btnSubmit,
          editCertificateCode, editCertificateName, editIdentityCode, editUserName, rcv);
    }
    // Runs only after a break; id is the first lookup that failed, and getResourceName renders it
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
