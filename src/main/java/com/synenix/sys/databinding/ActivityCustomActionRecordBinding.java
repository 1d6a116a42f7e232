/*
 * Binds the activity_custom_action_record layout, which holds a save button, a close icon and a
 * single RecyclerView. inflate builds the tree and passes it to bind. bind checks the three views
 * in order and builds the binding only if none is missing.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityCustomActionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcv;

  private ActivityCustomActionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnSave, @NonNull ImageView ivClose, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomActionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomActionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which is what bind must receive;
    // attaching to the parent happens on the next lines.
    View root = inflater.inflate(R.layout.activity_custom_action_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomActionRecordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to its ID; for example, a missing rcv
    // leaves id equal to R.id.rcv.
    missingId: {
      id = R.id.btnSave;
      RxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is one, and it throws
      // ClassCastException otherwise.
      return new ActivityCustomActionRecordBinding((LinearLayout) rootView, btnSave, ivClose, rcv);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
