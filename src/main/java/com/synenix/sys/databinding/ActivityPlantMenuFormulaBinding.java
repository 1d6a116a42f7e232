/*
 * Binds the thirteen child views of the activity_plant_menu_formula layout: two RxButton
 * instances, two EditText inputs, four LinearLayout rows each paired with a TextView of the same
 * suffix, and a plain View. Callers obtain it through inflate, which inflates the layout and hands
 * the root to bind, or through bind directly on an existing tree. bind fetches the views in a
 * fixed order and fails at the first one absent, so either all fields are set or no instance
 * exists.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityPlantMenuFormulaBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnCancel;

  @NonNull
  public final RxButton btnSure;

  @NonNull
  public final EditText editTimeVal;

  @NonNull
  public final EditText editWeightVal;

  @NonNull
  public final LinearLayout layBrzyckiVal;

  @NonNull
  public final LinearLayout layConnerVal;

  @NonNull
  public final LinearLayout layEpleyVal;

  @NonNull
  public final LinearLayout layLanderVal;

  @NonNull
  public final TextView tvBrzyckiVal;

  @NonNull
  public final TextView tvConnerVal;

  @NonNull
  public final TextView tvEpleyVal;

  @NonNull
  public final TextView tvLanderVal;

  /**
   * Declared as plain View, so bind assigns it without a cast and any view class carrying this ID
   * is accepted.
   */
  @NonNull
  public final View vPerch;

  private ActivityPlantMenuFormulaBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnCancel, @NonNull RxButton btnSure, @NonNull EditText editTimeVal,
      @NonNull EditText editWeightVal, @NonNull LinearLayout layBrzyckiVal,
      @NonNull LinearLayout layConnerVal, @NonNull LinearLayout layEpleyVal,
      @NonNull LinearLayout layLanderVal, @NonNull TextView tvBrzyckiVal,
      @NonNull TextView tvConnerVal, @NonNull TextView tvEpleyVal, @NonNull TextView tvLanderVal,
      @NonNull View vPerch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editTimeVal = editTimeVal;
    this.editWeightVal = editWeightVal;
    this.layBrzyckiVal = layBrzyckiVal;
    this.layConnerVal = layConnerVal;
    this.layEpleyVal = layEpleyVal;
    this.layLanderVal = layLanderVal;
    this.tvBrzyckiVal = tvBrzyckiVal;
    this.tvConnerVal = tvConnerVal;
    this.tvEpleyVal = tvEpleyVal;
    this.tvLanderVal = tvLanderVal;
    this.vPerch = vPerch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantMenuFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantMenuFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the optional addView is the
    // only point where it joins parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_menu_formula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantMenuFormulaBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the view that was missing, since each
    // assignment comes right before its lookup.
    int id;
    missingId:
    {
      // Lookups run in field order, so if both btnSure and tvLanderVal are absent, only btnSure,
      // found missing first, is reported.
      id = R.id.btnCancel;
      RxButton btnCancel = (RxButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      RxButton btnSure = (RxButton) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editTimeVal;
      EditText editTimeVal = (EditText) rootView.findViewById(id);
      if (editTimeVal == null) {
        break missingId;
      }

      id = R.id.editWeightVal;
      EditText editWeightVal = (EditText) rootView.findViewById(id);
      if (editWeightVal == null) {
        break missingId;
      }

      // The four LinearLayout lookups must find LinearLayout instances; another class at these IDs
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.layBrzyckiVal;
      LinearLayout layBrzyckiVal = (LinearLayout) rootView.findViewById(id);
      if (layBrzyckiVal == null) {
        break missingId;
      }

      id = R.id.layConnerVal;
      LinearLayout layConnerVal = (LinearLayout) rootView.findViewById(id);
      if (layConnerVal == null) {
        break missingId;
      }

      id = R.id.layEpleyVal;
      LinearLayout layEpleyVal = (LinearLayout) rootView.findViewById(id);
      if (layEpleyVal == null) {
        break missingId;
      }

      id = R.id.layLanderVal;
      LinearLayout layLanderVal = (LinearLayout) rootView.findViewById(id);
      if (layLanderVal == null) {
        break missingId;
      }

      id = R.id.tvBrzyckiVal;
      TextView tvBrzyckiVal = (TextView) rootView.findViewById(id);
      if (tvBrzyckiVal == null) {
        break missingId;
      }

      id = R.id.tvConnerVal;
      TextView tvConnerVal = (TextView) rootView.findViewById(id);
      if (tvConnerVal == null) {
        break missingId;
      }

      id = R.id.tvEpleyVal;
      TextView tvEpleyVal = (TextView) rootView.findViewById(id);
      if (tvEpleyVal == null) {
        break missingId;
      }

      id = R.id.tvLanderVal;
      TextView tvLanderVal = (TextView) rootView.findViewById(id);
      if (tvLanderVal == null) {
        break missingId;
      }

      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every constructor argument
      // meets its NonNull annotation.
      return new ActivityPlantMenuFormulaBinding((LinearLayout) rootView, btnCancel, btnSure,
          editTimeVal, editWeightVal, layBrzyckiVal, layConnerVal, layEpleyVal, layLanderVal,
          tvBrzyckiVal, tvConnerVal, tvEpleyVal, tvLanderVal, vPerch);
    }
    // Resolves the numeric ID to its resource name, for example one ending in id/editTimeVal, and
    // puts it in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
