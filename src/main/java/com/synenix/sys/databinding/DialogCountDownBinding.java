/*
 * Binds the dialog_count_down layout, which has a FrameLayout root, to an RxButton, a
 * RoundTimeView and an ImageView. The inflate overloads build the tree and delegate to bind. bind
 * resolves each view by id and either constructs the binding with all three set or throws, naming
 * the first id not found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.view.progress.RoundTimeView;
import com.synenix.sys.R;

public final class DialogCountDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RxButton btnComplete;

  /**
   * The declared type RoundTimeView is the type bind assigns the lookup to. A different class
   * under this id throws ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final RoundTimeView timeView;

  @NonNull
  public final ImageView tvClose;

  private DialogCountDownBinding(@NonNull FrameLayout rootView, @NonNull RxButton btnComplete,
      @NonNull RoundTimeView timeView, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.timeView = timeView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so that only layout params are taken from it. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order btnComplete, timeView, tvClose, and the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.btnComplete;
      RxButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.timeView;
      RoundTimeView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after the three
      // lookups have succeeded.
      return new DialogCountDownBinding((FrameLayout) rootView, btnComplete, timeView, tvClose);
    }
    // For example, with btnComplete and timeView found but tvClose absent, the message names
    // tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
