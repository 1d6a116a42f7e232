/*
 * Binds the dialog_share layout, whose root is a ConstraintLayout rather than a card. bind
 * resolves three LinearLayout rows, a tvClose text view and a plain View named vPhotoAlbum; the
 * inflate overloads call it after building the tree. getRoot returns the constraint layout for use
 * as dialog content. Because the fields are public and final, callers use these views directly but
 * cannot reassign them.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layFriend;

  @NonNull
  public final LinearLayout layFriendCircle;

  @NonNull
  public final LinearLayout layPhotoAlbum;

  @NonNull
  public final TextView tvClose;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View vPhotoAlbum;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layFriend,
      @NonNull LinearLayout layFriendCircle, @NonNull LinearLayout layPhotoAlbum,
      @NonNull TextView tvClose, @NonNull View vPhotoAlbum) {
    this.rootView = rootView;
    this.layFriend = layFriend;
    this.layFriendCircle = layFriendCircle;
    this.layPhotoAlbum = layPhotoAlbum;
    this.tvClose = tvClose;
    this.vPhotoAlbum = vPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The id variable is reassigned before each lookup so that, when break leaves the block, it
    // names the view that failed. For example, a missing layPhotoAlbum yields a message built from
    // getResourceName of R.id.layPhotoAlbum, which has the package:id/name form.
    missingId: {
      id = R.id.layFriend;
      LinearLayout layFriend = rootView.findViewById(id);
      if (layFriend == null) {
        break missingId;
      }

      id = R.id.layFriendCircle;
      LinearLayout layFriendCircle = rootView.findViewById(id);
      if (layFriendCircle == null) {
        break missingId;
      }

      id = R.id.layPhotoAlbum;
      LinearLayout layPhotoAlbum = rootView.findViewById(id);
      if (layPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.vPhotoAlbum;
      View vPhotoAlbum = rootView.findViewById(id);
      if (vPhotoAlbum == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; binding a view tree whose root has another type
      // throws ClassCastException.
      return new DialogShareBinding((ConstraintLayout) rootView, layFriend, layFriendCircle,
          layPhotoAlbum, tvClose, vPhotoAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
