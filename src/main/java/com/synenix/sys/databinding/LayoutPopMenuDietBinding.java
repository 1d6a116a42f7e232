/*
 * Binds a popup-menu layout with a LinearLayout root and two TextViews, tvProportion and tvRecord.
 * Construction goes only through the static factories: inflate loads the layout resource and
 * delegates to bind, which requires both views to exist under the root.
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

public final class LayoutPopMenuDietBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvRecord;

  private LayoutPopMenuDietBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProportion, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.tvProportion = tvProportion;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMenuDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMenuDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_menu_diet, parent, false);
    if (attachToParent) {
      // Adding the root after inflation lets inflated and pre-existing roots share the same bind
      // path. With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMenuDietBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvProportion;
      // The lookup searches the root itself and all its descendants, not just direct children.
      TextView tvProportion = rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned non-null views, which is what the
      // @NonNull fields rely on.
      return new LayoutPopMenuDietBinding((LinearLayout) rootView, tvProportion, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
