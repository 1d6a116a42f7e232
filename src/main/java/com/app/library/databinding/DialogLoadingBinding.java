/*
 * Binds dialog_loading: a LinearLayout root holding a RelativeLayout, a ProgressBar and the text
 * view tvReminder. bind finds the three children by id and throws on the first missing one, naming
 * its resource.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field named LinearLayout holds a RelativeLayout; the root is a separate
   * android.widget.LinearLayout reached via getRoot.
   */
  @NonNull
  public final RelativeLayout LinearLayout;

  /**
   * Named after its own class; the id is R.id.ProgressBar as well.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final TextView tvReminder;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LinearLayout, @NonNull ProgressBar ProgressBar,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.ProgressBar = ProgressBar;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that the returned view is always the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.LinearLayout;
      // This local shadows the class name, yet the cast below still names the
      // android.widget.LinearLayout type, since a cast takes a type.
      RelativeLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      // Reached only when the root is a LinearLayout and all three children were found.
      return new DialogLoadingBinding((LinearLayout) rootView, LinearLayout, ProgressBar,
          tvReminder);
    }
    // Reached only by a break, with id set to the child that findViewById did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
