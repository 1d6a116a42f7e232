/*
 * Binds the four views of the activity_action_tips layout to final fields. inflate builds the
 * layout and passes its root to bind, which looks each view up by id and either constructs the
 * binding or throws, naming the first missing id. The root must be a LinearLayout, since bind
 * casts it.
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

public final class ActivityActionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvSave;

  private ActivityActionTipsBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull ImageView ivClose, @NonNull TextView tvContentCount, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.ivClose = ivClose;
    this.tvContentCount = tvContentCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_action_tips, parent, false);
    // A true flag requires a non-null parent; the inflate call above never attaches, so this is
    // the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from this block bypasses the return and reaches the exception with the failing id.
    missingId: {
      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // four views were found.
      return new ActivityActionTipsBinding((LinearLayout) rootView, editContent, ivClose,
          tvContentCount, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
