/*
 * Gives typed access to the views of rcv_item_ta_push_course: a LinearLayout root with a cover
 * ImageView and TextViews for details, name and price. Callers get a binding from either inflate
 * overload or from bind on an existing root; every field is set once in the private constructor
 * and never changes.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemTaPushCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoDetails;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoPrice;

  private RcvItemTaPushCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvVideoDetails,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoPrice) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoDetails = tvVideoDetails;
    this.tvVideoName = tvVideoName;
    this.tvVideoPrice = tvVideoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTaPushCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTaPushCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent is done by addView rather than by the inflater, which still uses parent
    // to build the root's layout params; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.rcv_item_ta_push_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTaPushCourseBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, ivVideoCover, tvVideoDetails, tvVideoName, tvVideoPrice,
    // and id tracks the current one so a break reports exactly the first view not found.
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvVideoDetails;
      TextView tvVideoDetails = rootView.findViewById(id);
      if (tvVideoDetails == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoPrice;
      TextView tvVideoPrice = rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      return new RcvItemTaPushCourseBinding((LinearLayout) rootView, ivVideoCover, tvVideoDetails,
          tvVideoName, tvVideoPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
