/*
 * Exposes the views of the rcv_item_chapter_action_list layout: an ImageView and two TextViews
 * under a LinearLayout root that also serves as the swipe layout. The inflate overloads inflate
 * the layout and call bind, which resolves three children by id and takes the swipe layout from
 * the root itself. The binding is returned only when all three lookups succeed; otherwise the
 * first missing id is reported.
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

public final class RcvItemChapterActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionUrl;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvActionName;

  private RcvItemChapterActionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionUrl, @NonNull LinearLayout swipeLayout,
      @NonNull TextView tvActionCount, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivActionUrl = ivActionUrl;
    this.swipeLayout = swipeLayout;
    this.tvActionCount = tvActionCount;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemChapterActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemChapterActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the explicit check below decides attaching, while the parent
    // still sets the layout params.
    View root = inflater.inflate(R.layout.rcv_item_chapter_action_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemChapterActionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivActionUrl;
      ImageView ivActionUrl = rootView.findViewById(id);
      if (ivActionUrl == null) {
        break missingId;
      }

      // The root view itself is the swipe layout.
      LinearLayout swipeLayout = (LinearLayout) rootView;

      // Because swipeLayout needs no lookup, id goes straight from R.id.ivActionUrl to
      // R.id.tvActionCount, and the swipe layout can never be the id reported.
      id = R.id.tvActionCount;
      TextView tvActionCount = rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // rootView is cast twice to the same LinearLayout, once for the root and once as
      // swipeLayout, so the root must be a LinearLayout.
      return new RcvItemChapterActionListBinding((LinearLayout) rootView, ivActionUrl, swipeLayout,
          tvActionCount, tvActionName);
    }
    // For example, if ivActionUrl and tvActionCount are found but tvActionName is not, the message
    // ends with the resource name of R.id.tvActionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
