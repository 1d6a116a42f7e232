/*
 * Gives typed access to the ivBack, rcv and tvPageNo views of the activity_photo layout. The
 * inflate overloads build the view tree and pass its root to bind, which finds the three views by
 * id in that order and constructs the binding. Any missing view stops it with an exception naming
 * that id.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatTextView tvPageNo;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rcv, @NonNull AppCompatTextView tvPageNo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvPageNo = tvPageNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent; the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the view that was not found, which the code after this block
    // reports.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvPageNo;
      AppCompatTextView tvPageNo = rootView.findViewById(id);
      if (tvPageNo == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type makes this cast throw.
      return new ActivityPhotoBinding((LinearLayout) rootView, ivBack, rcv, tvPageNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
