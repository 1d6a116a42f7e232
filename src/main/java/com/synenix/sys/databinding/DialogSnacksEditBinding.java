/*
 * Keeps typed references to the views of the dialog_snacks_edit layout so callers avoid repeated
 * id lookups. Control enters through either inflate overload, which builds the view tree from
 * R.layout.dialog_snacks_edit and hands its root to bind. bind can also be called directly on a
 * tree that was inflated elsewhere. bind finds 25 views by id, stops at the first one that is
 * absent, and passes them with the root to the private constructor only when all are present. The
 * resulting object holds no other state, and getRoot gives back the FrameLayout the tree hangs
 * from.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

/**
 * All fields are final and assigned once, so a binding keeps pointing at the view objects it found
 * at bind time. If other code later swaps a view in the tree, a new bind call is needed to see the
 * replacement.
 */
public final class DialogSnacksEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed FrameLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chbCollect;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final RelativeLayout layInfoContainer;

  @NonNull
  public final LinearLayout layKeyBoard;

  @NonNull
  public final RadioButton rdbUnit1;

  @NonNull
  public final RadioButton rdbUnit2;

  @NonNull
  public final RadioButton rdbUnit3;

  @NonNull
  public final RadioButton rdbUnit4;

  @NonNull
  public final RadioGroup rgp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final TextView tvCountGramUnit;

  @NonNull
  public final TextView tvCountGramVal;

  @NonNull
  public final TextView tvCountKcalUnit;

  @NonNull
  public final TextView tvCountKcalVal;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it gets here.
   */
  private DialogSnacksEditBinding(@NonNull FrameLayout rootView, @NonNull CheckBox chbCollect,
      @NonNull ImageView ivUrl, @NonNull RelativeLayout layInfoContainer,
      @NonNull LinearLayout layKeyBoard, @NonNull RadioButton rdbUnit1,
      @NonNull RadioButton rdbUnit2, @NonNull RadioButton rdbUnit3, @NonNull RadioButton rdbUnit4,
      @NonNull RadioGroup rgp, @NonNull TextView tvCancel, @NonNull TextView tvCompound,
      @NonNull TextView tvCountGramUnit, @NonNull TextView tvCountGramVal,
      @NonNull TextView tvCountKcalUnit, @NonNull TextView tvCountKcalVal, @NonNull TextView tvFat,
      @NonNull TextView tvFormula, @NonNull TextView tvName, @NonNull TextView tvProtein,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit, @NonNull View vLine) {
    this.rootView = rootView;
    this.chbCollect = chbCollect;
    this.ivUrl = ivUrl;
    this.layInfoContainer = layInfoContainer;
    this.layKeyBoard = layKeyBoard;
    this.rdbUnit1 = rdbUnit1;
    this.rdbUnit2 = rdbUnit2;
    this.rdbUnit3 = rdbUnit3;
    this.rdbUnit4 = rdbUnit4;
    this.rgp = rgp;
    this.tvCancel = tvCancel;
    this.tvCompound = tvCompound;
    this.tvCountGramUnit = tvCountGramUnit;
    this.tvCountGramVal = tvCountGramVal;
    this.tvCountKcalUnit = tvCountKcalUnit;
    this.tvCountKcalVal = tvCountKcalVal;
    this.tvFat = tvFat;
    this.tvFormula = tvFormula;
    this.tvName = tvName;
    this.tvProtein = tvProtein;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnacksEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves LayoutInflater nothing to build layout params from, so the
    // root's layout_ attributes in the XML are not applied and whoever adds the view must supply
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnacksEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, even when attaching: with true the inflater would return the parent
    // instead of the layout's root, and bind needs the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_snacks_edit, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, since this call is made on parent
      // without a check.
      parent.addView(root);
    }
    // findViewById in bind searches the root and all its descendants, so it works the same whether
    // or not the root was just attached.
    return bind(root);
  }

  @NonNull
  public static DialogSnacksEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if chbCollect and ivUrl are found but layInfoContainer is absent, id holds
    // R.id.layInfoContainer at the break, the other 22 lookups never run, and the exception names
    // layInfoContainer.
    missingId: {
      id = R.id.chbCollect;
      CheckBox chbCollect = rootView.findViewById(id);
      if (chbCollect == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.layInfoContainer;
      RelativeLayout layInfoContainer = rootView.findViewById(id);
      if (layInfoContainer == null) {
        break missingId;
      }

      id = R.id.layKeyBoard;
      LinearLayout layKeyBoard = rootView.findViewById(id);
      if (layKeyBoard == null) {
        break missingId;
      }

      id = R.id.rdbUnit1;
      RadioButton rdbUnit1 = rootView.findViewById(id);
      if (rdbUnit1 == null) {
        break missingId;
      }

      id = R.id.rdbUnit2;
      RadioButton rdbUnit2 = rootView.findViewById(id);
      if (rdbUnit2 == null) {
        break missingId;
      }

      id = R.id.rdbUnit3;
      RadioButton rdbUnit3 = rootView.findViewById(id);
      if (rdbUnit3 == null) {
        break missingId;
      }

      id = R.id.rdbUnit4;
      RadioButton rdbUnit4 = rootView.findViewById(id);
      if (rdbUnit4 == null) {
        break missingId;
      }

      id = R.id.rgp;
      RadioGroup rgp = rootView.findViewById(id);
      if (rgp == null) {
        break missingId;
      }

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

      id = R.id.tvCountGramUnit;
      TextView tvCountGramUnit = rootView.findViewById(id);
      if (tvCountGramUnit == null) {
        break missingId;
      }

      id = R.id.tvCountGramVal;
      TextView tvCountGramVal = rootView.findViewById(id);
      if (tvCountGramVal == null) {
        break missingId;
      }

      id = R.id.tvCountKcalUnit;
      TextView tvCountKcalUnit = rootView.findViewById(id);
      if (tvCountKcalUnit == null) {
        break missingId;
      }

      id = R.id.tvCountKcalVal;
      TextView tvCountKcalVal = rootView.findViewById(id);
      if (tvCountKcalVal == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = rootView.findViewById(id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvFormula;
      TextView tvFormula = rootView.findViewById(id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout; any other root class fails here with ClassCastException after the lookups
      // have already passed.
      return new DialogSnacksEditBinding((FrameLayout) rootView, chbCollect, ivUrl, layInfoContainer,
          layKeyBoard, rdbUnit1, rdbUnit2, rdbUnit3, rdbUnit4, rgp, tvCancel, tvCompound,
          tvCountGramUnit, tvCountGramVal, tvCountKcalUnit, tvCountKcalVal, tvFat, tvFormula,
          tvName, tvProtein, tvSure, tvTip, tvTitle, tvWeight, tvWeightUnit, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it yields a complete binding or throws, which is why every field
    // can be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
