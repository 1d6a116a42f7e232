/*
 * Holds typed references to the root and nineteen child views of the
 * activity_video_segment_describe layout, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and only then
 * calls the private constructor. A missing id stops bind with a NullPointerException that names
 * that id, so every public field of a returned instance is non-null. The instance keeps nothing
 * but these final references.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.app.player.widget.PlayView;
import com.app.player.widget.progress.SegmentSeekView;
import com.synenix.sys.R;

public final class ActivityVideoSegmentDescribeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnSaveAction;

  @NonNull
  public final EditText editActionCount;

  @NonNull
  public final EditText editActionName;

  @NonNull
  public final EditText editActionWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layActionCount;

  @NonNull
  public final RelativeLayout layActionWeight;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RelativeLayout layVideo;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentSeekView seekView;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvActionWeight;

  @NonNull
  public final TextView tvEndVideoSegment;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvStartVideoSegment;

  /**
   * vPerch is typed as plain View, so only base View methods can be used on it without a cast.
   */
  @NonNull
  public final View vPerch;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private ActivityVideoSegmentDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnSaveAction, @NonNull EditText editActionCount,
      @NonNull EditText editActionName, @NonNull EditText editActionWeight,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layActionCount,
      @NonNull RelativeLayout layActionWeight, @NonNull RelativeLayout layTitle,
      @NonNull RelativeLayout layVideo, @NonNull PlayView playView,
      @NonNull NestedScrollView scrollView, @NonNull SegmentSeekView seekView,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvActionCount,
      @NonNull TextView tvActionWeight, @NonNull TextView tvEndVideoSegment,
      @NonNull TextView tvPage, @NonNull TextView tvStartVideoSegment, @NonNull View vPerch) {
    this.rootView = rootView;
    this.btnSaveAction = btnSaveAction;
    this.editActionCount = editActionCount;
    this.editActionName = editActionName;
    this.editActionWeight = editActionWeight;
    this.ivBack = ivBack;
    this.layActionCount = layActionCount;
    this.layActionWeight = layActionWeight;
    this.layTitle = layTitle;
    this.layVideo = layVideo;
    this.playView = playView;
    this.scrollView = scrollView;
    this.seekView = seekView;
    this.statusBar = statusBar;
    this.tvActionCount = tvActionCount;
    this.tvActionWeight = tvActionWeight;
    this.tvEndVideoSegment = tvEndVideoSegment;
    this.tvPage = tvPage;
    this.tvStartVideoSegment = tvStartVideoSegment;
    this.vPerch = vPerch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSegmentDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters from the XML are not
    // resolved against any container; use the three-argument form when the root will sit inside a
    // known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSegmentDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root get layout parameters of that parent's type, while
    // attachToRoot false makes the call return the layout root itself instead of the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video_segment_describe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSegmentDescribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the id that
      // failed; because the checks run in this order, the first absent view in the order is the
      // one reported.
      id = R.id.btnSaveAction;
      // findViewById searches rootView and its descendants, so if the layout repeats an id,
      // whichever match that search reaches first is bound.
      RxButton btnSaveAction = rootView.findViewById(id);
      if (btnSaveAction == null) {
        break missingId;
      }

      id = R.id.editActionCount;
      EditText editActionCount = rootView.findViewById(id);
      if (editActionCount == null) {
        break missingId;
      }

      id = R.id.editActionName;
      EditText editActionName = rootView.findViewById(id);
      if (editActionName == null) {
        break missingId;
      }

      id = R.id.editActionWeight;
      EditText editActionWeight = rootView.findViewById(id);
      if (editActionWeight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layActionCount;
      RelativeLayout layActionCount = rootView.findViewById(id);
      if (layActionCount == null) {
        break missingId;
      }

      id = R.id.layActionWeight;
      RelativeLayout layActionWeight = rootView.findViewById(id);
      if (layActionWeight == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.layVideo;
      RelativeLayout layVideo = rootView.findViewById(id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekView;
      SegmentSeekView seekView = rootView.findViewById(id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvActionCount;
      TextView tvActionCount = rootView.findViewById(id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tvActionWeight;
      TextView tvActionWeight = rootView.findViewById(id);
      if (tvActionWeight == null) {
        break missingId;
      }

      id = R.id.tvEndVideoSegment;
      TextView tvEndVideoSegment = rootView.findViewById(id);
      if (tvEndVideoSegment == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvStartVideoSegment;
      TextView tvStartVideoSegment = rootView.findViewById(id);
      if (tvStartVideoSegment == null) {
        break missingId;
      }

      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if every id was found but the given root is not a
      // RelativeLayout.
      return new ActivityVideoSegmentDescribeBinding((RelativeLayout) rootView, btnSaveAction,
          editActionCount, editActionName, editActionWeight, ivBack, layActionCount,
          layActionWeight, layTitle, layVideo, playView, scrollView, seekView, statusBar,
          tvActionCount, tvActionWeight, tvEndVideoSegment, tvPage, tvStartVideoSegment, vPerch);
    }
    // getResourceName returns the full package:type/entry name, so if, for example, editActionName
    // is absent, the message ends in ":id/editActionName" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
