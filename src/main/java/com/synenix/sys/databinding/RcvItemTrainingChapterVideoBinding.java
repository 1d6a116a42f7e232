/*
 * Maps the rcv_item_training_chapter_video layout onto a binding with a FrameLayout root, a
 * cbIsComplete CheckBox, a cover ImageView and two TextViews. bind looks each child up by ID and
 * either returns the filled binding or throws naming the first one missing; both inflate overloads
 * route through it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemTrainingChapterVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbIsComplete;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvVideoName;

  private RcvItemTrainingChapterVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbIsComplete, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvActionCount, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.cbIsComplete = cbIsComplete;
    this.ivVideoCover = ivVideoCover;
    this.tvActionCount = tvActionCount;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTrainingChapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTrainingChapterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_training_chapter_video, parent, false);
    // Attaching is left to this step rather than the inflater, so the binding is built on the same
    // root either way; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTrainingChapterVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cbIsComplete, ivVideoCover, tvActionCount, tvVideoName, and the first null
    // leaves the block with id set to it.
    missingId: {
      id = R.id.cbIsComplete;
      CheckBox cbIsComplete = rootView.findViewById(id);
      if (cbIsComplete == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvActionCount;
      TextView tvActionCount = rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new RcvItemTrainingChapterVideoBinding((FrameLayout) rootView, cbIsComplete,
          ivVideoCover, tvActionCount, tvVideoName);
    }
    // getResourceName reads the ID's name from the root's Resources, giving a readable view name
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
