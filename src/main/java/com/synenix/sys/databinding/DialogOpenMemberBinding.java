/*
 * Binds dialog_open_member, a LinearLayout root, by looking up the same two IDs, ivClose and
 * vNowBuy, that the dialog_open_course binding uses. inflate creates the tree and passes it to
 * bind, which either finds both views or throws a NullPointerException naming the first absent
 * one.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogOpenMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View vNowBuy;

  private DialogOpenMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View vNowBuy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vNowBuy = vNowBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false sizes the root for that parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each search; a missing vNowBuy after a found ivClose leaves id on
    // vNowBuy, which the exception then names.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vNowBuy;
      View vNowBuy = rootView.findViewById(id);
      if (vNowBuy == null) {
        break missingId;
      }

      return new DialogOpenMemberBinding((LinearLayout) rootView, ivClose, vNowBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
