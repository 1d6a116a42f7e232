/*
 * Binds the four views of the activity_custom_action_classify layout: a save button, a close icon
 * and two RecyclerViews. inflate creates the tree from that layout and hands it to bind. bind
 * checks each view in turn and either returns a complete binding or throws naming the first
 * missing ID.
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

public final class ActivityCustomActionClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView leftRcv;

  @NonNull
  public final RecyclerView rightRcv;

  private ActivityCustomActionClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnSave, @NonNull ImageView ivClose, @NonNull RecyclerView leftRcv,
      @NonNull RecyclerView rightRcv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.leftRcv = leftRcv;
    this.rightRcv = rightRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomActionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomActionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, is done by addView,
    // so the value returned stays the inflated root.
    View root = inflater.inflate(R.layout.activity_custom_action_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomActionClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup jumps past the return to the error path, carrying the
    // failing ID in id.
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

      id = R.id.leftRcv;
      RecyclerView leftRcv = rootView.findViewById(id);
      if (leftRcv == null) {
        break missingId;
      }

      id = R.id.rightRcv;
      RecyclerView rightRcv = rootView.findViewById(id);
      if (rightRcv == null) {
        break missingId;
      }

      // Reached only with all four views present; rootView must be a LinearLayout or the cast
      // throws.
      return new ActivityCustomActionClassifyBinding((LinearLayout) rootView, btnSave, ivClose,
          leftRcv, rightRcv);
    }
    // Looks up the name of the ID that broke out, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
