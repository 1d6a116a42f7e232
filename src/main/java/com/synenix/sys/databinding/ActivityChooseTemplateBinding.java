/*
 * Binds the views of the activity_choose_template layout, namely a progress bar, a back image, a
 * RecyclerView and an empty-data group, to typed, non-null fields. inflate creates the tree and
 * calls bind, and bind may also be used on a root inflated elsewhere. bind finds six child ids in
 * a fixed order and calls the private constructor only when all six exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named like its class. Within expressions the simple name resolves to the
   * variable, and the type name still works in declarations.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  /**
   * The empty-data views are looked up regardless of visibility, so they must exist in the layout
   * even if they are never shown.
   */
  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * Reached only from bind after every lookup succeeded, so no field is null.
   */
  private ActivityChooseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull ImageView ivBack, @NonNull ImageView ivEmptyData,
      @NonNull LinearLayout layEmptyData, @NonNull RecyclerView rcv,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.rcv = rcv;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching yields parent-based layout params while returning
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_choose_template, parent, false);
    // When attachToParent is true, parent must be non-null. Attaching happens before bind, so a
    // failed lookup leaves root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTemplateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Example: if R.id.ProgressBar is absent, this first check breaks at once and the message
      // names ProgressBar.
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseTemplateBinding((LinearLayout) rootView, ProgressBar, ivBack,
          ivEmptyData, layEmptyData, rcv, tvEmptyData);
    }
    // getResourceName turns the stored id into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
