/*
 * Wraps the fitness-circle layout, whose LinearLayout root is the only view kept, with no child
 * lookups. inflate creates the hierarchy and passes it to bind, which only checks the root and
 * casts it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentFitnessCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFitnessCircleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. The addView that follows
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_fitness_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessCircleBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure bind reports itself. A root that
    // is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFitnessCircleBinding((LinearLayout) rootView);
  }
}
