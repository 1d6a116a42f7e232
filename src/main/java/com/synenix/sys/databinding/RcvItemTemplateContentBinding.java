/*
 * Provides the rcv_item_template_content binding: a FrameLayout root with an ivFunction ImageView
 * and tvCycle, tvDescribe and tvName TextViews. inflate produces the view tree and bind validates
 * it, so a binding exists only when all four children are present.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemTemplateContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private RcvItemTemplateContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFunction, @NonNull TextView tvCycle, @NonNull TextView tvDescribe,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvCycle = tvCycle;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_template_content, parent, false);
    // Only here is the root added to parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemTemplateContentBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ivFunction, tvCycle, tvDescribe, tvName; the first null exits the
    // labeled block with id naming it.
    missingId: {
      id = R.id.ivFunction;
      ImageView ivFunction = rootView.findViewById(id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new RcvItemTemplateContentBinding((FrameLayout) rootView, ivFunction, tvCycle,
          tvDescribe, tvName);
    }
    // The message joins the fixed prefix with the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
