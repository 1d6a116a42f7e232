/*
 * Exposes the five action TextViews of the dialog_choose_function layout (arrange, delete, edit,
 * move, share) under a LinearLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each action by id in declaration order. It returns a binding with
 * all five set, or it throws, naming the first absent view.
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

public final class DialogChooseFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrangeAction;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvEditAction;

  @NonNull
  public final TextView tvMoveAction;

  @NonNull
  public final TextView tvShareAction;

  private DialogChooseFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrangeAction, @NonNull TextView tvDeleteAction,
      @NonNull TextView tvEditAction, @NonNull TextView tvMoveAction,
      @NonNull TextView tvShareAction) {
    this.rootView = rootView;
    this.tvArrangeAction = tvArrangeAction;
    this.tvDeleteAction = tvDeleteAction;
    this.tvEditAction = tvEditAction;
    this.tvMoveAction = tvMoveAction;
    this.tvShareAction = tvShareAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the following step and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is arrange, delete, edit, move, share, and the chain stops at the first null. For
    // example, a layout lacking both tvEditAction and tvShareAction reports only tvEditAction.
    // Once that is fixed, the next call reports tvShareAction.
    missingId: {
      id = R.id.tvArrangeAction;
      TextView tvArrangeAction = rootView.findViewById(id);
      if (tvArrangeAction == null) {
        break missingId;
      }

      id = R.id.tvDeleteAction;
      TextView tvDeleteAction = rootView.findViewById(id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = R.id.tvEditAction;
      TextView tvEditAction = rootView.findViewById(id);
      if (tvEditAction == null) {
        break missingId;
      }

      id = R.id.tvMoveAction;
      TextView tvMoveAction = rootView.findViewById(id);
      if (tvMoveAction == null) {
        break missingId;
      }

      id = R.id.tvShareAction;
      TextView tvShareAction = rootView.findViewById(id);
      if (tvShareAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // five lookups have succeeded.
      return new DialogChooseFunctionBinding((LinearLayout) rootView, tvArrangeAction,
          tvDeleteAction, tvEditAction, tvMoveAction, tvShareAction);
    }
    // id was overwritten before each lookup, so at this point it holds the id of the view that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
