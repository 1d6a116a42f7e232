/*
 * Binds the activity_diet_custom_ratio layout to one object that holds its LinearLayout root and
 * typed references to sixteen of its views. Both inflate overloads inflate the layout and then
 * pass the root to bind. bind can also wrap a tree inflated elsewhere. bind resolves every view by
 * ID, builds the instance through a private constructor, and throws with the first missing ID if
 * any lookup fails.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityDietCustomRatioBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are non-null whenever an instance exists, because bind builds one only after
   * every lookup succeeds.
   */
  @NonNull
  public final RxButton btnConfirmChange;

  @NonNull
  public final EditText editAllCarbohydrate;

  @NonNull
  public final EditText editAllPat;

  @NonNull
  public final EditText editAllProtein;

  @NonNull
  public final EditText editBodyWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBodyWeight;

  @NonNull
  public final TextView tvBodyWeightTip;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvCompoundTip;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFatTip;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvProteinTip;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vPerch;

  /**
   * Private, so bind is the only source of instances. The constructor only stores the views that
   * bind has already checked.
   */
  private ActivityDietCustomRatioBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnConfirmChange, @NonNull EditText editAllCarbohydrate,
      @NonNull EditText editAllPat, @NonNull EditText editAllProtein,
      @NonNull EditText editBodyWeight, @NonNull ImageView ivBack, @NonNull RecyclerView rcv,
      @NonNull TextView tvBodyWeight, @NonNull TextView tvBodyWeightTip,
      @NonNull TextView tvCompound, @NonNull TextView tvCompoundTip, @NonNull TextView tvFat,
      @NonNull TextView tvFatTip, @NonNull TextView tvProtein, @NonNull TextView tvProteinTip,
      @NonNull View vPerch) {
    // Argument order must match the call in bind. Four parameters are EditText and eight are
    // TextView, so swapping two of the same type would compile and bind the wrong view.
    this.rootView = rootView;
    this.btnConfirmChange = btnConfirmChange;
    this.editAllCarbohydrate = editAllCarbohydrate;
    this.editAllPat = editAllPat;
    this.editAllProtein = editAllProtein;
    this.editBodyWeight = editBodyWeight;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvBodyWeight = tvBodyWeight;
    this.tvBodyWeightTip = tvBodyWeightTip;
    this.tvCompound = tvCompound;
    this.tvCompoundTip = tvCompoundTip;
    this.tvFat = tvFat;
    this.tvFatTip = tvFatTip;
    this.tvProtein = tvProtein;
    this.tvProteinTip = tvProteinTip;
    this.vPerch = vPerch;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ActivityDietCustomRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietCustomRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is decided by attachToParent
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_diet_custom_ratio, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a failed lookup throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDietCustomRatioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id holds the ID of the current lookup, so at a break it names the view that was missing.
    // Checks run in declaration order and stop at the first failure. Example: if btnConfirmChange
    // is absent, id is R.id.btnConfirmChange, and no later view is looked up.
    missingId: {
      id = R.id.btnConfirmChange;
      RxButton btnConfirmChange = rootView.findViewById(id);
      if (btnConfirmChange == null) {
        break missingId;
      }

      id = R.id.editAllCarbohydrate;
      EditText editAllCarbohydrate = rootView.findViewById(id);
      if (editAllCarbohydrate == null) {
        break missingId;
      }

      id = R.id.editAllPat;
      EditText editAllPat = rootView.findViewById(id);
      if (editAllPat == null) {
        break missingId;
      }

      id = R.id.editAllProtein;
      EditText editAllProtein = rootView.findViewById(id);
      if (editAllProtein == null) {
        break missingId;
      }

      id = R.id.editBodyWeight;
      EditText editBodyWeight = rootView.findViewById(id);
      if (editBodyWeight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvBodyWeight;
      TextView tvBodyWeight = rootView.findViewById(id);
      if (tvBodyWeight == null) {
        break missingId;
      }

      id = R.id.tvBodyWeightTip;
      TextView tvBodyWeightTip = rootView.findViewById(id);
      if (tvBodyWeightTip == null) {
        break missingId;
      }

      id = R.id.tvCompound;
      TextView tvCompound = rootView.findViewById(id);
      if (tvCompound == null) {
        break missingId;
      }

      id = R.id.tvCompoundTip;
      TextView tvCompoundTip = rootView.findViewById(id);
      if (tvCompoundTip == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = rootView.findViewById(id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvFatTip;
      TextView tvFatTip = rootView.findViewById(id);
      if (tvFatTip == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = rootView.findViewById(id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tvProteinTip;
      TextView tvProteinTip = rootView.findViewById(id);
      if (tvProteinTip == null) {
        break missingId;
      }

      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type would get past every
      // lookup and then throw ClassCastException here.
      return new ActivityDietCustomRatioBinding((LinearLayout) rootView, btnConfirmChange,
          editAllCarbohydrate, editAllPat, editAllProtein, editBodyWeight, ivBack, rcv,
          tvBodyWeight, tvBodyWeightTip, tvCompound, tvCompoundTip, tvFat, tvFatTip, tvProtein,
          tvProteinTip, vPerch);
    }
    // Reached only through a break. getResourceName expands the numeric ID into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
