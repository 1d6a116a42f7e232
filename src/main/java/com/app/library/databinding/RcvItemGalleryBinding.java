/*
 * Holds typed references to the views of the rcv_item_gallery layout: a FrameLayout root with five
 * children, namely a text view, two image views, a TextView and a plain View. The inflate
 * overloads produce the view tree and hand its root to bind, which can also be called on a root
 * created elsewhere. bind resolves each child by ID in a fixed order and builds the binding only
 * when all are found. A missing child ends in a NullPointerException that names its ID.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class RcvItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnNum;

  @NonNull
  public final AppCompatImageView ivUrl;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View vBg;

  private RcvItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnNum,
      @NonNull AppCompatImageView ivUrl, @NonNull ImageView ivVideo,
      @NonNull TextView tvDuration, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnNum = btnNum;
    this.ivUrl = ivUrl;
    this.ivVideo = ivVideo;
    this.tvDuration = tvDuration;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the FrameLayout root rather than the parent;
    // parent is passed only so that fitting LayoutParams are built.
    View root = inflater.inflate(R.layout.rcv_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // The lookups run in field order, and id keeps the value of the lookup that failed. For
    // instance, if btnNum and ivUrl exist but ivVideo does not, the break leaves id at
    // R.id.ivVideo.
    missingId: {
      id = R.id.btnNum;
      // btnNum is looked up as an AppCompatTextView, so a view with this ID of another class
      // throws ClassCastException.
      AppCompatTextView btnNum = rootView.findViewById(id);
      if (btnNum == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      AppCompatImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.vBg;
      // Declared as plain View, so any view class with the vBg ID satisfies the lookup.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new RcvItemGalleryBinding((FrameLayout) rootView, btnNum, ivUrl, ivVideo, tvDuration,
          vBg);
    }
    // The resource name of the failed ID is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
