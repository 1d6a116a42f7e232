/*
 * Wraps the to-audit status layout, a LinearLayout root holding one TextView, tvBack, which is
 * looked up by ID. inflate builds the hierarchy and delegates to bind, which throws rather than
 * return a binding with a missing view.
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

public final class FragmentChapterStatusToAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  private FragmentChapterStatusToAuditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterStatusToAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterStatusToAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // flag then decides whether addView attaches it.
    View root = inflater.inflate(R.layout.fragment_chapter_status_to_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterStatusToAuditBinding bind(@NonNull View rootView) {
    TextView tvBack = rootView.findViewById(R.id.tvBack);
    if (tvBack == null) {
      // The exception names the missing view by its resource name, which is easier to trace than
      // the integer ID.
      String missingId = rootView.getResources().getResourceName(R.id.tvBack);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentChapterStatusToAuditBinding((LinearLayout) rootView, tvBack);
  }
}
