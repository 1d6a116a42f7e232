/*
 * Wraps the dialog_count_down_status layout, exposing its RxSegmentLine, CircleTimeView, close
 * ImageView and title TextView under a FrameLayout root. inflate creates the view tree and passes
 * its root to bind. bind resolves the four children by ID in a fixed order and fails on the first
 * one that is absent. Instances exist only with every field set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxSegmentLine;
import com.app.view.progress.CircleTimeView;
import com.synenix.sys.R;

public final class DialogCountDownStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxSegmentLine SegmentLine;

  @NonNull
  public final CircleTimeView timeView;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogCountDownStatusBinding(@NonNull FrameLayout rootView,
      @NonNull RxSegmentLine SegmentLine, @NonNull CircleTimeView timeView,
      @NonNull ImageView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.SegmentLine = SegmentLine;
    this.timeView = timeView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the inflated layout root;
    // addView below attaches it only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_count_down_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break carries the failing ID out to the
    // message below. findViewById also checks rootView itself, not only its descendants.
    missingId: {
      id = R.id.SegmentLine;
      RxSegmentLine SegmentLine = rootView.findViewById(id);
      if (SegmentLine == null) {
        break missingId;
      }

      id = R.id.timeView;
      CircleTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogCountDownStatusBinding((FrameLayout) rootView, SegmentLine, timeView, tvClose,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
