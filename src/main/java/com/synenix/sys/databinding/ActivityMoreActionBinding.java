/*
 * Builds the more action screen from R.layout.activity_more_action and keeps a close ImageView and
 * a FrameLayout container under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind resolves both views or throws a NullPointerException that names the missing ID.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layActionContainer;

  private ActivityMoreActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout layActionContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layActionContainer = layActionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's root is returned. It adds that root to the parent
   * only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ActivityMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivClose is looked up before layActionContainer, so if both are absent the message names
    // ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layActionContainer;
      FrameLayout layActionContainer = rootView.findViewById(id);
      if (layActionContainer == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityMoreActionBinding((LinearLayout) rootView, ivClose, layActionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
