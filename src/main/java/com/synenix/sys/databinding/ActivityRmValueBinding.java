/*
 * Binds the activity_rm_value layout, a LinearLayout root with six required children: an
 * ImageView, a RecyclerView, a NestedScrollView, an RxButton, a TextView and a plain View. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child in order and
 * throws a NullPointerException naming the first one absent. Because the constructor is reached
 * only after all six lookups succeed, every field of a returned instance is non-null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityRmValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvSetRM;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RxButton tvCompleteSet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class in the layout is accepted; callers needing a specific
   * type must cast it themselves.
   */
  @NonNull
  public final View vPerch;

  /**
   * Private; only bind calls it, after all six views have been found.
   */
  private ActivityRmValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvSetRM, @NonNull NestedScrollView scrollView,
      @NonNull RxButton tvCompleteSet, @NonNull TextView tvTitle, @NonNull View vPerch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvSetRM = rcvSetRM;
    this.scrollView = scrollView;
    this.tvCompleteSet = tvCompleteSet;
    this.tvTitle = tvTitle;
    this.vPerch = vPerch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRmValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRmValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added with addView.
    View root = inflater.inflate(R.layout.activity_rm_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRmValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the failed lookup. The success path returns from inside the
    // block, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvSetRM;
      // If ivBack is present but rcvSetRM is not, id equals R.id.rcvSetRM at the break. The
      // exception names rcvSetRM, and scrollView and the later ids are never looked up.
      RecyclerView rcvSetRM = rootView.findViewById(id);
      if (rcvSetRM == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCompleteSet;
      RxButton tvCompleteSet = rootView.findViewById(id);
      if (tvCompleteSet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPerch;
      // Only null is checked here; because the target type is View, no ClassCastException can
      // arise for this element.
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root class throws
      // ClassCastException.
      return new ActivityRmValueBinding((LinearLayout) rootView, ivBack, rcvSetRM, scrollView,
          tvCompleteSet, tvTitle, vPerch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
