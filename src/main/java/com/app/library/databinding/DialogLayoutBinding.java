/*
 * Binds the dialog_layout tree, whose root is a CardView, to four TextView fields and two plain
 * View fields. The layout uses snake_case ids such as tv_cancel, and bind reads each into a
 * camelCase field such as tvCancel. Inflation always goes through bind, which throws on the first
 * absent id and otherwise returns a binding with every field set.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class DialogLayoutBinding implements ViewBinding {
  /**
   * Typed CardView rather than LinearLayout, so getRoot hands back the card itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTitleDivider;

  private DialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vTitleDivider) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vTitleDivider = vTitleDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from XML get no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the branch below attaches it only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from tv_cancel to v_title_divider; the first missing one ends the block with id
    // still set to it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = rootView.findViewById(id);
      if (vTitleDivider == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if bind is given a tree with another
      // root type.
      return new DialogLayoutBinding((CardView) rootView, tvCancel, tvConfirm, tvDes, tvTitle,
          vDivider, vTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
