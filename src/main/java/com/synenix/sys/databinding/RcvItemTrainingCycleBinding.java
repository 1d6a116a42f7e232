/*
 * Binds the training-cycle list item layout to typed fields. The two inflate methods build the
 * view tree from the layout resource and pass the root to bind. bind looks up the four required
 * children by ID and stores them, with the root, in an immutable holder, so callers never call
 * findViewById themselves. If any ID is absent from the inflated layout, bind throws at once and
 * names the missing resource.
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

public final class RcvItemTrainingCycleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layCycle;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvWeek;

  private RcvItemTrainingCycleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layCycle, @NonNull TextView tvDay, @NonNull TextView tvMark,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.layCycle = layCycle;
    this.tvDay = tvDay;
    this.tvMark = tvMark;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTrainingCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTrainingCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToParent is
    // always false here; attaching is done separately below, so that bind still receives the item
    // root.
    View root = inflater.inflate(R.layout.rcv_item_training_cycle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTrainingCycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // ID that failed. The lines after the block run only on that path.
    missingId: {
      id = R.id.layCycle;
      FrameLayout layCycle = rootView.findViewById(id);
      if (layCycle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast needs a FrameLayout as the layout's root view, or it throws a ClassCastException.
      return new RcvItemTrainingCycleBinding((FrameLayout) rootView, layCycle, tvDay, tvMark,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
