package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityChooseCycleBinding implements ViewBinding {
  /**
   * Layout root as cast in bind. It is returned by getRoot and is not one of the id lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnSave;

  @NonNull
  public final ImageView ivBack;

  /**
   * layCycle1 through layCycle7 are bound from the ids layCycle_1 through layCycle_7; the field
   * names drop the underscore.
   */
  @NonNull
  public final RelativeLayout layCycle1;

  @NonNull
  public final RelativeLayout layCycle2;

  @NonNull
  public final RelativeLayout layCycle3;

  @NonNull
  public final RelativeLayout layCycle4;

  @NonNull
  public final RelativeLayout layCycle5;

  @NonNull
  public final RelativeLayout layCycle6;

  @NonNull
  public final RelativeLayout layCycle7;

  @NonNull
  public final RelativeLayout layRepeat;

  /**
   * tvCycle is a plain TextView with its own id, tvCycle, and is separate from the seven numbered
   * CheckBoxes.
   */
  @NonNull
  public final TextView tvCycle;

  /**
   * tvCycle1 through tvCycle7 are CheckBoxes, not TextViews, despite their prefix, so checked
   * state can be read from them directly. They are bound from the ids tvCycle_1 through tvCycle_7.
   */
  @NonNull
  public final CheckBox tvCycle1;

  @NonNull
  public final CheckBox tvCycle2;

  @NonNull
  public final CheckBox tvCycle3;

  @NonNull
  public final CheckBox tvCycle4;

  @NonNull
  public final CheckBox tvCycle5;

  @NonNull
  public final CheckBox tvCycle6;

  @NonNull
  public final CheckBox tvCycle7;

  @NonNull
  public final TextView tvStop;

  /**
   * Private; bind calls it only once all nineteen child views were found, which is what makes
   * every field non-null.
   */
  private ActivityChooseCycleBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnSave,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layCycle1,
      @NonNull RelativeLayout layCycle2, @NonNull RelativeLayout layCycle3,
      @NonNull RelativeLayout layCycle4, @NonNull RelativeLayout layCycle5,
      @NonNull RelativeLayout layCycle6, @NonNull RelativeLayout layCycle7,
      @NonNull RelativeLayout layRepeat, @NonNull TextView tvCycle, @NonNull CheckBox tvCycle1,
      @NonNull CheckBox tvCycle2, @NonNull CheckBox tvCycle3, @NonNull CheckBox tvCycle4,
      @NonNull CheckBox tvCycle5, @NonNull CheckBox tvCycle6, @NonNull CheckBox tvCycle7,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.layCycle1 = layCycle1;
    this.layCycle2 = layCycle2;
    this.layCycle3 = layCycle3;
    this.layCycle4 = layCycle4;
    this.layCycle5 = layCycle5;
    this.layCycle6 = layCycle6;
    this.layCycle7 = layCycle7;
    this.layRepeat = layRepeat;
    this.tvCycle = tvCycle;
    this.tvCycle1 = tvCycle1;
    this.tvCycle2 = tvCycle2;
    this.tvCycle3 = tvCycle3;
    this.tvCycle4 = tvCycle4;
    this.tvCycle5 = tvCycle5;
    this.tvCycle6 = tvCycle6;
    this.tvCycle7 = tvCycle7;
    this.tvStop = tvStop;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params from parent and
    // still returns the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_choose_cycle, parent, false);
    // attachToParent true requires a non-null parent. addView runs before bind, so if a lookup
    // fails, root is already attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCycleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // The success path returns from inside this block; reaching its end only happens through a
    // break.
    missingId: {
      id = R.id.btnSave;
      RxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Ids here carry an underscore that the local and field names lack, so errors report
      // layCycle_n, not layCycle_n without it.
      id = R.id.layCycle_1;
      RelativeLayout layCycle1 = rootView.findViewById(id);
      if (layCycle1 == null) {
        break missingId;
      }

      id = R.id.layCycle_2;
      RelativeLayout layCycle2 = rootView.findViewById(id);
      if (layCycle2 == null) {
        break missingId;
      }

      id = R.id.layCycle_3;
      RelativeLayout layCycle3 = rootView.findViewById(id);
      if (layCycle3 == null) {
        break missingId;
      }

      id = R.id.layCycle_4;
      RelativeLayout layCycle4 = rootView.findViewById(id);
      if (layCycle4 == null) {
        break missingId;
      }

      id = R.id.layCycle_5;
      RelativeLayout layCycle5 = rootView.findViewById(id);
      if (layCycle5 == null) {
        break missingId;
      }

      id = R.id.layCycle_6;
      RelativeLayout layCycle6 = rootView.findViewById(id);
      if (layCycle6 == null) {
        break missingId;
      }

      id = R.id.layCycle_7;
      RelativeLayout layCycle7 = rootView.findViewById(id);
      if (layCycle7 == null) {
        break missingId;
      }

      id = R.id.layRepeat;
      RelativeLayout layRepeat = rootView.findViewById(id);
      if (layRepeat == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvCycle_1;
      CheckBox tvCycle1 = rootView.findViewById(id);
      if (tvCycle1 == null) {
        break missingId;
      }

      id = R.id.tvCycle_2;
      CheckBox tvCycle2 = rootView.findViewById(id);
      if (tvCycle2 == null) {
        break missingId;
      }

      id = R.id.tvCycle_3;
      CheckBox tvCycle3 = rootView.findViewById(id);
      if (tvCycle3 == null) {
        break missingId;
      }

      // Example: if tvCycle_4 is missing, the fourteen lookups before it succeed, id stays
      // R.id.tvCycle_4, and the message names tvCycle_4 rather than tvCycle4.
      id = R.id.tvCycle_4;
      CheckBox tvCycle4 = rootView.findViewById(id);
      if (tvCycle4 == null) {
        break missingId;
      }

      id = R.id.tvCycle_5;
      CheckBox tvCycle5 = rootView.findViewById(id);
      if (tvCycle5 == null) {
        break missingId;
      }

      id = R.id.tvCycle_6;
      CheckBox tvCycle6 = rootView.findViewById(id);
      if (tvCycle6 == null) {
        break missingId;
      }

      id = R.id.tvCycle_7;
      CheckBox tvCycle7 = rootView.findViewById(id);
      if (tvCycle7 == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChooseCycleBinding((LinearLayout) rootView, btnSave, ivBack, layCycle1,
          layCycle2, layCycle3, layCycle4, layCycle5, layCycle6, layCycle7, layRepeat, tvCycle,
          tvCycle1, tvCycle2, tvCycle3, tvCycle4, tvCycle5, tvCycle6, tvCycle7, tvStop);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
