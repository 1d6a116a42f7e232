/*
 * Binds the views of the rcv_item_push_course_details layout to typed final fields, so callers
 * reach an EditText, five ImageViews, a nested LinearLayout and three TextViews without looking
 * them up again. Either inflate overload creates the view tree from that layout and passes its
 * root to bind. bind finds each child by ID once and builds the holder. bind can also be called
 * directly on a tree inflated elsewhere, as long as every ID is present and the root is a
 * LinearLayout. The holder is fixed at construction and keeps no other state.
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

public final class RcvItemPushCourseDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned only through getRoot; it is typed as
   * LinearLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCourseIntroduce;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMoveDown;

  @NonNull
  public final ImageView ivMoveUp;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout layText;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private RcvItemPushCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCourseIntroduce, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMoveDown, @NonNull ImageView ivMoveUp, @NonNull ImageView ivSpread,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout layText,
      @NonNull TextView tvContentCount, @NonNull TextView tvName, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.editCourseIntroduce = editCourseIntroduce;
    this.ivDelete = ivDelete;
    this.ivMoveDown = ivMoveDown;
    this.ivMoveUp = ivMoveUp;
    this.ivSpread = ivSpread;
    this.ivVideoCover = ivVideoCover;
    this.layText = layText;
    this.tvContentCount = tvContentCount;
    this.tvName = tvName;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPushCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPushCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than the parent, while a non-null parent still supplies layout params.
    // Attaching is done by hand below, so attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rcv_item_push_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPushCourseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a view is absent the break
    // leaves id naming that view. The views are checked in field order, and the first gap stops
    // the search.
    missingId: {
      id = R.id.editCourseIntroduce;
      EditText editCourseIntroduce = rootView.findViewById(id);
      if (editCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMoveDown;
      ImageView ivMoveDown = rootView.findViewById(id);
      if (ivMoveDown == null) {
        break missingId;
      }

      id = R.id.ivMoveUp;
      ImageView ivMoveUp = rootView.findViewById(id);
      if (ivMoveUp == null) {
        break missingId;
      }

      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layText;
      LinearLayout layText = rootView.findViewById(id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new RcvItemPushCourseDetailsBinding((LinearLayout) rootView, editCourseIntroduce,
          ivDelete, ivMoveDown, ivMoveUp, ivSpread, ivVideoCover, layText, tvContentCount, tvName,
          tvShowAll);
    }
    // Turns the numeric ID into its resource name so the message names the view: a tree lacking
    // ivDelete reports that name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
