/*
 * Binds the fragment_status_has_through layout: inflate builds the tree and hands its root to
 * bind, which finds tvBack and tvEdit and wraps them with the LinearLayout root. A missing view
 * stops binding with a NullPointerException naming its id.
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

public final class FragmentStatusHasThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  private FragmentStatusHasThroughBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBack, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusHasThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusHasThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams without attaching; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_status_has_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusHasThroughBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run tvBack then tvEdit; if both are missing, only tvBack is reported.
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails here with ClassCastException after
      // both lookups pass.
      return new FragmentStatusHasThroughBinding((LinearLayout) rootView, tvBack, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
