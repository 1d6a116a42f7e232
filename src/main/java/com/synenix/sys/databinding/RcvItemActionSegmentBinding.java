/*
 * Gives typed access to the views of the rcv_item_action_segment layout, whose root is an
 * RxSwipeLayout holding an ImageView, two LinearLayouts and three TextViews. Both inflate
 * overloads build the tree from that resource and pass its root to bind. bind finds six children
 * by ID and uses the root itself as swipeLayout. It throws naming the first absent ID, so every
 * field is non-null.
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

import com.app.library.widget.RxSwipeLayout;
import com.synenix.sys.R;

public final class RcvItemActionSegmentBinding implements ViewBinding {
  @NonNull
  private final RxSwipeLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout layDelete;

  @NonNull
  public final LinearLayout layEdit;

  /**
   * Holds the same object as rootView; it comes from the root, not from a lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final RxSwipeLayout swipeLayout;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvVideoName;

  private RcvItemActionSegmentBinding(@NonNull RxSwipeLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout layDelete,
      @NonNull LinearLayout layEdit, @NonNull RxSwipeLayout swipeLayout,
      @NonNull TextView tvActionCount, @NonNull TextView tvEdit, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.layDelete = layDelete;
    this.layEdit = layEdit;
    this.swipeLayout = swipeLayout;
    this.tvActionCount = tvActionCount;
    this.tvEdit = tvEdit;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public RxSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemActionSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; with attachToParent true the root is
   * added by addView, which needs a non-null parent.
   */
  @NonNull
  public static RcvItemActionSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_action_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with the swipe layout taken between layEdit and tvActionCount; the
   * first null lookup decides which ID the exception names.
   */
  @NonNull
  public static RcvItemActionSegmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layDelete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
        break missingId;
      }

      id = R.id.layEdit;
      LinearLayout layEdit = rootView.findViewById(id);
      if (layEdit == null) {
        break missingId;
      }

      // This cast runs before the last three lookups, so a root that is not an RxSwipeLayout
      // throws ClassCastException even if tvActionCount, tvEdit or tvVideoName are also absent.
      RxSwipeLayout swipeLayout = (RxSwipeLayout) rootView;

      id = R.id.tvActionCount;
      TextView tvActionCount = rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeLayout, so getRoot() and
      // swipeLayout return the same view.
      return new RcvItemActionSegmentBinding((RxSwipeLayout) rootView, ivVideoCover, layDelete,
          layEdit, swipeLayout, tvActionCount, tvEdit, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
