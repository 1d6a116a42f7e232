/*
 * Binds the bottom screen's views from R.layout.activity_bottom, whose RelativeLayout root also
 * serves as layDialog. inflate builds the tree and passes it to bind, which looks up two RxButtons
 * and two ImageViews by ID and throws on the first missing one. layDialog needs no lookup, so it
 * is always present whenever the root is a RelativeLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnDiet;

  @NonNull
  public final RxButton btnScience;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layDialog;

  private ActivityBottomBinding(@NonNull RelativeLayout rootView, @NonNull RxButton btnDiet,
      @NonNull RxButton btnScience, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layDialog) {
    this.rootView = rootView;
    this.btnDiet = btnDiet;
    this.btnScience = btnScience;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.layDialog = layDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Only four IDs are checked, so the message can name btnDiet, btnScience, ivBg or ivClose, but
    // never layDialog.
    missingId: {
      id = R.id.btnDiet;
      RxButton btnDiet = rootView.findViewById(id);
      if (btnDiet == null) {
        break missingId;
      }

      id = R.id.btnScience;
      RxButton btnScience = rootView.findViewById(id);
      if (btnScience == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // layDialog is the root itself rather than a child, so it is cast instead of found; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layDialog = (RelativeLayout) rootView;

      return new ActivityBottomBinding((RelativeLayout) rootView, btnDiet, btnScience, ivBg,
          ivClose, layDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
