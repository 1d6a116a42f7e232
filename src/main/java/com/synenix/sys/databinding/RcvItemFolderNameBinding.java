package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxCutLine;
import com.synenix.sys.R;

/**
 * Holds the views of rcv_item_folder_name, one selectable folder row with a divider below it.
 * All fields are non-null once bind returns.
 */
public final class RcvItemFolderNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same name as its type. Java reads RxCutLine as the type where a type is required, and as
   * this field or local in expressions.
   */
  @NonNull
  public final RxCutLine RxCutLine;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final ImageView ivTemplateUrl;

  @NonNull
  public final TextView tvTemplate;

  private RcvItemFolderNameBinding(@NonNull LinearLayout rootView, @NonNull RxCutLine RxCutLine,
      @NonNull ImageView ivIsSelected, @NonNull ImageView ivTemplateUrl,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.RxCutLine = RxCutLine;
    this.ivIsSelected = ivIsSelected;
    this.ivTemplateUrl = ivTemplateUrl;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemFolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemFolderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand only when asked, so a null parent is
    // valid only with attachToParent false.
    View root = inflater.inflate(R.layout.rcv_item_folder_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemFolderNameBinding bind(@NonNull View rootView) {
    int id;
    // Four required views are checked in order. The first missing one ends the block and is
    // reported by name.
    missingId: {
      id = R.id.RxCutLine;
      RxCutLine RxCutLine = rootView.findViewById(id);
      if (RxCutLine == null) {
        break missingId;
      }

      id = R.id.ivIsSelected;
      ImageView ivIsSelected = rootView.findViewById(id);
      if (ivIsSelected == null) {
        break missingId;
      }

      id = R.id.ivTemplateUrl;
      ImageView ivTemplateUrl = rootView.findViewById(id);
      if (ivTemplateUrl == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RcvItemFolderNameBinding((LinearLayout) rootView, RxCutLine, ivIsSelected,
          ivTemplateUrl, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
