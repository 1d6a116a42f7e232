/*
 * Binds the rcv_item_share_child layout: a FrameLayout root with seven required TextViews that
 * callers reach through the public fields. inflate creates the tree from that layout and passes it
 * to bind. bind resolves each TextView by ID in field order and fails on the first one that is
 * missing. The holder keeps nothing beyond these final references.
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

public final class RcvItemShareChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoUnit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberUnit;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  @NonNull
  public final TextView tvX;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private RcvItemShareChildBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvNoUnit, @NonNull TextView tvNumber, @NonNull TextView tvNumberUnit,
      @NonNull TextView tvVolume, @NonNull TextView tvVolumeUnit, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvNoUnit = tvNoUnit;
    this.tvNumber = tvNumber;
    this.tvNumberUnit = tvNumberUnit;
    this.tvVolume = tvVolume;
    this.tvVolumeUnit = tvVolumeUnit;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemShareChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemShareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root; when attachToParent is true it is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_share_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemShareChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. The
    // checks run in the order tvNo, tvNoUnit, tvNumber, tvNumberUnit, tvVolume, tvVolumeUnit, tvX.
    missingId: {
      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNoUnit;
      TextView tvNoUnit = rootView.findViewById(id);
      if (tvNoUnit == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberUnit;
      TextView tvNumberUnit = rootView.findViewById(id);
      if (tvNumberUnit == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvVolumeUnit;
      TextView tvVolumeUnit = rootView.findViewById(id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new RcvItemShareChildBinding((FrameLayout) rootView, tvNo, tvNoUnit, tvNumber,
          tvNumberUnit, tvVolume, tvVolumeUnit, tvX);
    }
    // Gives the exception message the resource name of the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
