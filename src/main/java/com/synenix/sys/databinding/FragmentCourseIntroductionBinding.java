/*
 * Binds the course-introduction layout, a LinearLayout root with two ImageViews and five TextViews
 * that are all required. inflate creates the hierarchy from R.layout.fragment_course_introduction
 * and passes it to bind, which looks the seven views up in declaration order and stops at the
 * first one not found. The result is either a binding whose public final fields are all non-null
 * or a NullPointerException that names the missing ID.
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

public final class FragmentCourseIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvCourseIntroduction;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvUserIntroduction;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked.
   */
  private FragmentCourseIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertification, @NonNull ImageView ivUserHead,
      @NonNull TextView tvCourseIntroduction, @NonNull TextView tvFocus,
      @NonNull TextView tvHomePage, @NonNull TextView tvUserIntroduction,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
    this.ivUserHead = ivUserHead;
    this.tvCourseIntroduction = tvCourseIntroduction;
    this.tvFocus = tvFocus;
    this.tvHomePage = tvHomePage;
    this.tvUserIntroduction = tvUserIntroduction;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only derives layout params from the parent. The
    // separate addView attaches the root when the flag is true.
    View root = inflater.inflate(R.layout.fragment_course_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. If both
      // ivUserHead and tvFocus are absent, the break after ivUserHead fires first, and only that
      // name appears in the message.
      id = R.id.ivCertification;
      ImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduction;
      TextView tvCourseIntroduction = rootView.findViewById(id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvHomePage;
      TextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tvUserIntroduction;
      TextView tvUserIntroduction = rootView.findViewById(id);
      if (tvUserIntroduction == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all seven children exist.
      return new FragmentCourseIntroductionBinding((LinearLayout) rootView, ivCertification,
          ivUserHead, tvCourseIntroduction, tvFocus, tvHomePage, tvUserIntroduction, tvUserName);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the ID cannot be resolved,
    // and that exception would replace this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
