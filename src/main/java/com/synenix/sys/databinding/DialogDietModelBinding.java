/*
 * Binds the dialog_diet_model layout, whose FrameLayout root holds seven TextViews, presumably the
 * title, detail, three value rows and two action labels. Callers inflate the layout or pass an
 * existing root to bind. Either way, bind resolves the seven views one after another. It either
 * returns a binding with all of them set or throws a NullPointerException naming the first ID it
 * failed to find.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class DialogDietModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetail;

  private DialogDietModelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCompound, @NonNull TextView tvFat, @NonNull TextView tvProtein,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCompound = tvCompound;
    this.tvFat = tvFat;
    this.tvProtein = tvProtein;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDietModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root is neither parented nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDietModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only supplies layout params, and the explicit
    // addView keeps the returned root equal to the layout's own root.
    View root = inflater.inflate(R.layout.dialog_diet_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDietModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: tvCancel, tvCompound, tvFat, tvProtein, tvSure, tvTitle,
    // tvTitleDetail. If both tvFat and tvSure are absent, the break happens at tvFat, so only
    // tvFat is named.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCompound;
      TextView tvCompound = rootView.findViewById(id);
      if (tvCompound == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = rootView.findViewById(id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = rootView.findViewById(id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDetail;
      TextView tvTitleDetail = rootView.findViewById(id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // FrameLayout.
      return new DialogDietModelBinding((FrameLayout) rootView, tvCancel, tvCompound, tvFat,
          tvProtein, tvSure, tvTitle, tvTitleDetail);
    }
    // id still holds the ID whose lookup returned null, because the break skipped every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
