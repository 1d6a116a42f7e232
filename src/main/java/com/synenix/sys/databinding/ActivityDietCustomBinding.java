/*
 * Binds the activity_diet_custom layout to one object that holds its LinearLayout root and typed
 * references to twenty-two of its views. Both inflate overloads inflate the layout and then call
 * bind. bind can also be used directly on a tree inflated elsewhere. bind looks up every view by
 * ID and hands them to the private constructor. If any lookup finds nothing, no instance is
 * created, and an exception reports the first ID that was missing.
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

import com.synenix.sys.R;

public final class ActivityDietCustomBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, since bind returns an instance only
   * after all lookups succeed.
   */
  @NonNull
  public final EditText editCalorie;

  @NonNull
  public final EditText editCarbohydrate;

  @NonNull
  public final EditText editFats;

  @NonNull
  public final EditText editFoodName;

  @NonNull
  public final EditText editProtein;

  @NonNull
  public final EditText editSpecsWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvCompoundTip;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFatTip;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodPicture;

  @NonNull
  public final TextView tvKcalVal;

  @NonNull
  public final TextView tvKcalValTip;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvProteinTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTip;

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View vPerch;

  /**
   * Private, so bind is the only way to get an instance. The constructor trusts bind's null checks
   * and only stores its arguments.
   */
  private ActivityDietCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText editCalorie,
      @NonNull EditText editCarbohydrate, @NonNull EditText editFats, @NonNull EditText editFoodName,
      @NonNull EditText editProtein, @NonNull EditText editSpecsWeight, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcv, @NonNull TextView tvCompound, @NonNull TextView tvCompoundTip,
      @NonNull TextView tvFat, @NonNull TextView tvFatTip, @NonNull TextView tvFoodName,
      @NonNull TextView tvFoodPicture, @NonNull TextView tvKcalVal, @NonNull TextView tvKcalValTip,
      @NonNull TextView tvProtein, @NonNull TextView tvProteinTip, @NonNull TextView tvSave,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTip, @NonNull View vPerch) {
    // Argument order must match the call in bind. Six parameters are EditText and thirteen are
    // TextView, so a swap would compile and wire the wrong view to a field.
    this.rootView = rootView;
    this.editCalorie = editCalorie;
    this.editCarbohydrate = editCarbohydrate;
    this.editFats = editFats;
    this.editFoodName = editFoodName;
    this.editProtein = editProtein;
    this.editSpecsWeight = editSpecsWeight;
    this.ivBack = ivBack;
    this.rcv = rcv;
    this.tvCompound = tvCompound;
    this.tvCompoundTip = tvCompoundTip;
    this.tvFat = tvFat;
    this.tvFatTip = tvFatTip;
    this.tvFoodName = tvFoodName;
    this.tvFoodPicture = tvFoodPicture;
    this.tvKcalVal = tvKcalVal;
    this.tvKcalValTip = tvKcalValTip;
    this.tvProtein = tvProtein;
    this.tvProteinTip = tvProteinTip;
    this.tvSave = tvSave;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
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
   * Inflates with no parent and without attaching, so the root receives no parent-derived layout
   * params, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDietCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching is left to the flag
    // below, so attachToRoot is fixed at false.
    View root = inflater.inflate(R.layout.activity_diet_custom, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so each view may sit at any depth
   * inside the tree.
   */
  @NonNull
  public static ActivityDietCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup and so still names the failed view at a break. Lookups run in
    // declaration order, so only the first missing view is reported. Example: if editCalorie
    // through editSpecsWeight are found but ivBack is not, id ends as R.id.ivBack.
    missingId: {
      id = R.id.editCalorie;
      // findViewById casts its result to the declared type, so a view with this ID that is not an
      // EditText throws ClassCastException at this assignment rather than being reported as
      // missing.
      EditText editCalorie = rootView.findViewById(id);
      if (editCalorie == null) {
        break missingId;
      }

      id = R.id.editCarbohydrate;
      EditText editCarbohydrate = rootView.findViewById(id);
      if (editCarbohydrate == null) {
        break missingId;
      }

      id = R.id.editFats;
      EditText editFats = rootView.findViewById(id);
      if (editFats == null) {
        break missingId;
      }

      id = R.id.editFoodName;
      EditText editFoodName = rootView.findViewById(id);
      if (editFoodName == null) {
        break missingId;
      }

      id = R.id.editProtein;
      EditText editProtein = rootView.findViewById(id);
      if (editProtein == null) {
        break missingId;
      }

      id = R.id.editSpecsWeight;
      EditText editSpecsWeight = rootView.findViewById(id);
      if (editSpecsWeight == null) {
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

      id = R.id.tvFoodName;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvFoodPicture;
      TextView tvFoodPicture = rootView.findViewById(id);
      if (tvFoodPicture == null) {
        break missingId;
      }

      id = R.id.tvKcalVal;
      TextView tvKcalVal = rootView.findViewById(id);
      if (tvKcalVal == null) {
        break missingId;
      }

      id = R.id.tvKcalValTip;
      TextView tvKcalValTip = rootView.findViewById(id);
      if (tvKcalValTip == null) {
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

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightTip;
      TextView tvWeightTip = rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Final check: getting past it means all twenty-two views were found.
      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. With any other root type, every
      // lookup can succeed and this line still throws ClassCastException.
      return new ActivityDietCustomBinding((LinearLayout) rootView, editCalorie, editCarbohydrate,
          editFats, editFoodName, editProtein, editSpecsWeight, ivBack, rcv, tvCompound,
          tvCompoundTip, tvFat, tvFatTip, tvFoodName, tvFoodPicture, tvKcalVal, tvKcalValTip,
          tvProtein, tvProteinTip, tvSave, tvWeight, tvWeightTip, vPerch);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its
    // package:type/entry name, which in the example above ends in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return contract instead of handing back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
