/*
 * Binds the fragment_status_not_through layout to four TextViews under a FrameLayout root. inflate
 * builds the tree from that layout and passes the root to bind. bind looks up each view in turn
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentStatusNotThroughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four view parameters are TextView, so the compiler cannot catch swapped arguments; the
   * order must match bind's call.
   */
  private FragmentStatusNotThroughBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvModify, @NonNull TextView tvRemarks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvModify = tvModify;
    this.tvRemarks = tvRemarks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusNotThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusNotThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for LayoutParams only; attaching happens below, and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.fragment_status_not_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusNotThroughBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is tvBack, tvModify, tvRemarks, tvTitle; the first one absent is the one named
    // in the exception.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = rootView.findViewById(R.id.tvModify);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = rootView.findViewById(R.id.tvRemarks);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a FrameLayout, even when all four
      // views exist.
      return new FragmentStatusNotThroughBinding((FrameLayout) rootView, tvBack, tvModify,
          tvRemarks, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
