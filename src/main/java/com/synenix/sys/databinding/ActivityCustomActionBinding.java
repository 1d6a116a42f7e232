/*
 * Binds the views of the activity_custom_action layout: a text field, a close icon, two
 * LinearLayout rows with their TextViews, and a save TextView. inflate creates the tree and passes
 * its root to bind. bind requires all seven views and stops at the first one it cannot find. The
 * resulting object only stores the references, with a LinearLayout as its root.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityCustomActionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editActionName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layActionClassify;

  @NonNull
  public final LinearLayout layRecordType;

  @NonNull
  public final TextView tvActionClassify;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvSave;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private ActivityCustomActionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editActionName, @NonNull ImageView ivClose,
      @NonNull LinearLayout layActionClassify, @NonNull LinearLayout layRecordType,
      @NonNull TextView tvActionClassify, @NonNull TextView tvRecordType,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editActionName = editActionName;
    this.ivClose = ivClose;
    this.layActionClassify = layActionClassify;
    this.layRecordType = layRecordType;
    this.tvActionClassify = tvActionClassify;
    this.tvRecordType = tvRecordType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself. Attaching then happens by hand below.
    View root = inflater.inflate(R.layout.activity_custom_action, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomActionBinding bind(@NonNull View rootView) {
    // Must outlive the labelled block so the failure path knows which lookup broke out.
    int id;
    // The order of lookups decides which missing view is reported. If both tvRecordType and tvSave
    // are absent, only tvRecordType is named, because the break happens there first.
    missingId: {
      id = R.id.editActionName;
      EditText editActionName = rootView.findViewById(id);
      if (editActionName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layActionClassify;
      LinearLayout layActionClassify = rootView.findViewById(id);
      if (layActionClassify == null) {
        break missingId;
      }

      id = R.id.layRecordType;
      LinearLayout layRecordType = rootView.findViewById(id);
      if (layRecordType == null) {
        break missingId;
      }

      id = R.id.tvActionClassify;
      TextView tvActionClassify = rootView.findViewById(id);
      if (tvActionClassify == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = rootView.findViewById(id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all seven views are found. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityCustomActionBinding((LinearLayout) rootView, editActionName, ivClose,
          layActionClassify, layRecordType, tvActionClassify, tvRecordType, tvSave);
    }
    // Converts the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
