/*
 * Holds typed references to the views of the rcv_item_img layout: a RelativeLayout root, two image
 * views, a nested RelativeLayout and a TextView. The inflate overloads inflate the layout and pass
 * its root to bind, which may also be called directly on an existing root. bind finds the four
 * children by ID one after another. It returns the binding only if none is missing and otherwise
 * throws a NullPointerException naming the absent ID.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class RcvItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivUrl;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layDel;

  @NonNull
  public final TextView tvDuration;

  private RcvItemImgBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivUrl,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout layDel,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.ivVideo = ivVideo;
    this.layDel = layDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflated root is returned; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.rcv_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemImgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first missing ID.
    int id;
    // On each null result the break skips to the error path with id still set to the ID that
    // failed; if all four are found, the binding is returned inside the block.
    missingId: {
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

      id = R.id.layDel;
      // layDel must be a RelativeLayout in the layout; a view with this ID of another class throws
      // ClassCastException at this assignment.
      RelativeLayout layDel = rootView.findViewById(id);
      if (layDel == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new RcvItemImgBinding((RelativeLayout) rootView, ivUrl, ivVideo, layDel, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
