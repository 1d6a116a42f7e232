/*
 * Wraps the dialog_choose_fun layout, a LinearLayout root with one required TextView,
 * tvArrangeAction. inflate builds the tree, and bind resolves that single view or throws.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogChooseFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrangeAction;

  private DialogChooseFunBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrangeAction) {
    this.rootView = rootView;
    this.tvArrangeAction = tvArrangeAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only uses the parent to build layout params. The
    // manual addView below then throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_choose_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, any missing-view failure here names tvArrangeAction. The root is not
    // found by id but cast, so a root other than a LinearLayout throws ClassCastException instead.
    missingId: {
      id = R.id.tvArrangeAction;
      TextView tvArrangeAction = rootView.findViewById(id);
      if (tvArrangeAction == null) {
        break missingId;
      }

      return new DialogChooseFunBinding((LinearLayout) rootView, tvArrangeAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
