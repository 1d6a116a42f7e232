/*
 * Gives typed, final references to the views of the fragment_body_data layout, whose root is a
 * NestedScrollView. Callers create the binding through inflate, which inflates the layout and
 * passes the root to bind, or call bind directly on a root they already hold. bind searches the
 * root's tree for 43 child views one ID at a time and passes them, together with the root, to the
 * private constructor. A binding object therefore exists only when every view was found. From then
 * on, reading a view is a plain field access with no further lookup.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class FragmentBodyDataBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView; the cast in bind requires the layout's top element
   * to be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up first in bind, so if it is missing, no other view is searched.
   */
  @NonNull
  public final FrameLayout BottomFragment;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final LinearLayout layBicep;

  @NonNull
  public final LinearLayout layCalf;

  @NonNull
  public final LinearLayout layChest;

  /**
   * One of two lay fields declared RelativeLayout rather than LinearLayout. If the type of the
   * layout element changes, this field, the constructor parameter and the local in bind must all
   * change together.
   */
  @NonNull
  public final RelativeLayout layFatRate;

  @NonNull
  public final LinearLayout layForearm;

  @NonNull
  public final LinearLayout layHip;

  @NonNull
  public final LinearLayout layShoulder;

  @NonNull
  public final LinearLayout laySnood;

  @NonNull
  public final LinearLayout layTrousers;

  @NonNull
  public final LinearLayout layWaist;

  /**
   * Same RelativeLayout rule as layFatRate.
   */
  @NonNull
  public final RelativeLayout layWeight;

  /**
   * The bicep, calf, forearm and trousers groups each carry three TextViews (…L, …Label, …R),
   * while chest, hip, shoulder, snood and waist carry only a value view and a label.
   */
  @NonNull
  public final TextView tvBicepL;

  @NonNull
  public final TextView tvBicepLabel;

  @NonNull
  public final TextView tvBicepR;

  @NonNull
  public final TextView tvCalfL;

  @NonNull
  public final TextView tvCalfLabel;

  @NonNull
  public final TextView tvCalfR;

  @NonNull
  public final TextView tvChest;

  @NonNull
  public final TextView tvChestLabel;

  /**
   * Fat rate and weight each have four TextViews: the value, a label, a record date and a unit.
   */
  @NonNull
  public final TextView tvFatRate;

  @NonNull
  public final TextView tvFatRateLabel;

  @NonNull
  public final TextView tvFatRateRecordDate;

  @NonNull
  public final TextView tvFatRateUnit;

  @NonNull
  public final TextView tvForearmL;

  @NonNull
  public final TextView tvForearmLabel;

  @NonNull
  public final TextView tvForearmR;

  @NonNull
  public final TextView tvHip;

  @NonNull
  public final TextView tvHipLabel;

  @NonNull
  public final TextView tvShoulder;

  @NonNull
  public final TextView tvShoulderLabel;

  @NonNull
  public final TextView tvSnood;

  @NonNull
  public final TextView tvSnoodLabel;

  @NonNull
  public final TextView tvTrousersL;

  @NonNull
  public final TextView tvTrousersLabel;

  @NonNull
  public final TextView tvTrousersR;

  @NonNull
  public final TextView tvWaist;

  @NonNull
  public final TextView tvWaistLabel;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final TextView tvWeightRecordDate;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Takes the root plus all 43 children, in the same order that bind finds them. The arguments are
   * positional and 30 of them are TextViews, so swapping two in the call would compile but bind
   * the wrong views to the fields.
   */
  private FragmentBodyDataBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout BottomFragment, @NonNull ImageView ivBody,
      @NonNull LinearLayout layBicep, @NonNull LinearLayout layCalf, @NonNull LinearLayout layChest,
      @NonNull RelativeLayout layFatRate, @NonNull LinearLayout layForearm,
      @NonNull LinearLayout layHip, @NonNull LinearLayout layShoulder,
      @NonNull LinearLayout laySnood, @NonNull LinearLayout layTrousers,
      @NonNull LinearLayout layWaist, @NonNull RelativeLayout layWeight, @NonNull TextView tvBicepL,
      @NonNull TextView tvBicepLabel, @NonNull TextView tvBicepR, @NonNull TextView tvCalfL,
      @NonNull TextView tvCalfLabel, @NonNull TextView tvCalfR, @NonNull TextView tvChest,
      @NonNull TextView tvChestLabel, @NonNull TextView tvFatRate, @NonNull TextView tvFatRateLabel,
      @NonNull TextView tvFatRateRecordDate, @NonNull TextView tvFatRateUnit,
      @NonNull TextView tvForearmL, @NonNull TextView tvForearmLabel, @NonNull TextView tvForearmR,
      @NonNull TextView tvHip, @NonNull TextView tvHipLabel, @NonNull TextView tvShoulder,
      @NonNull TextView tvShoulderLabel, @NonNull TextView tvSnood, @NonNull TextView tvSnoodLabel,
      @NonNull TextView tvTrousersL, @NonNull TextView tvTrousersLabel,
      @NonNull TextView tvTrousersR, @NonNull TextView tvWaist, @NonNull TextView tvWaistLabel,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightLabel,
      @NonNull TextView tvWeightRecordDate, @NonNull TextView tvWeightUnit) {
    // Only bind calls this, after every argument has passed its null check, which is what keeps
    // the @NonNull fields non-null.
    this.rootView = rootView;
    this.BottomFragment = BottomFragment;
    this.ivBody = ivBody;
    this.layBicep = layBicep;
    this.layCalf = layCalf;
    this.layChest = layChest;
    this.layFatRate = layFatRate;
    this.layForearm = layForearm;
    this.layHip = layHip;
    this.layShoulder = layShoulder;
    this.laySnood = laySnood;
    this.layTrousers = layTrousers;
    this.layWaist = layWaist;
    this.layWeight = layWeight;
    this.tvBicepL = tvBicepL;
    this.tvBicepLabel = tvBicepLabel;
    this.tvBicepR = tvBicepR;
    this.tvCalfL = tvCalfL;
    this.tvCalfLabel = tvCalfLabel;
    this.tvCalfR = tvCalfR;
    this.tvChest = tvChest;
    this.tvChestLabel = tvChestLabel;
    this.tvFatRate = tvFatRate;
    this.tvFatRateLabel = tvFatRateLabel;
    this.tvFatRateRecordDate = tvFatRateRecordDate;
    this.tvFatRateUnit = tvFatRateUnit;
    this.tvForearmL = tvForearmL;
    this.tvForearmLabel = tvForearmLabel;
    this.tvForearmR = tvForearmR;
    this.tvHip = tvHip;
    this.tvHipLabel = tvHipLabel;
    this.tvShoulder = tvShoulder;
    this.tvShoulderLabel = tvShoulderLabel;
    this.tvSnood = tvSnood;
    this.tvSnoodLabel = tvSnoodLabel;
    this.tvTrousersL = tvTrousersL;
    this.tvTrousersLabel = tvTrousersLabel;
    this.tvTrousersR = tvTrousersR;
    this.tvWaist = tvWaist;
    this.tvWaistLabel = tvWaistLabel;
    this.tvWeight = tvWeight;
    this.tvWeightLabel = tvWeightLabel;
    this.tvWeightRecordDate = tvWeightRecordDate;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentBodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root instead of parent.
    // parent only supplies layout params here, and attaching happens on the lines that follow.
    View root = inflater.inflate(R.layout.fragment_body_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind apply however the binding is made.
    return bind(root);
  }

  /**
   * Makes 43 separate searches of the tree under rootView; this cost is paid once per binding. A
   * view with the matching ID anywhere under the root passes the check. If the layout uses an ID
   * twice, the first match found is the one bound.
   */
  @NonNull
  public static FragmentBodyDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block ends in return, so the code after it runs only when a lookup breaks out, and id
    // then still holds the failing ID. For example, if tvHip and tvWaist are both absent, the
    // search stops at tvHip, tvWaist is never looked up, and the message names only tvHip.
    missingId: {
      id = R.id.BottomFragment;
      FrameLayout BottomFragment = rootView.findViewById(id);
      if (BottomFragment == null) {
        break missingId;
      }

      id = R.id.ivBody;
      ImageView ivBody = rootView.findViewById(id);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.layBicep;
      LinearLayout layBicep = rootView.findViewById(id);
      if (layBicep == null) {
        break missingId;
      }

      id = R.id.layCalf;
      LinearLayout layCalf = rootView.findViewById(id);
      if (layCalf == null) {
        break missingId;
      }

      id = R.id.layChest;
      LinearLayout layChest = rootView.findViewById(id);
      if (layChest == null) {
        break missingId;
      }

      // findViewById's result is cast to the local's type, so a LinearLayout with this ID would
      // throw ClassCastException here, not the missing-view exception.
      id = R.id.layFatRate;
      RelativeLayout layFatRate = rootView.findViewById(id);
      if (layFatRate == null) {
        break missingId;
      }

      id = R.id.layForearm;
      LinearLayout layForearm = rootView.findViewById(id);
      if (layForearm == null) {
        break missingId;
      }

      id = R.id.layHip;
      LinearLayout layHip = rootView.findViewById(id);
      if (layHip == null) {
        break missingId;
      }

      id = R.id.layShoulder;
      LinearLayout layShoulder = rootView.findViewById(id);
      if (layShoulder == null) {
        break missingId;
      }

      id = R.id.laySnood;
      LinearLayout laySnood = rootView.findViewById(id);
      if (laySnood == null) {
        break missingId;
      }

      id = R.id.layTrousers;
      LinearLayout layTrousers = rootView.findViewById(id);
      if (layTrousers == null) {
        break missingId;
      }

      id = R.id.layWaist;
      LinearLayout layWaist = rootView.findViewById(id);
      if (layWaist == null) {
        break missingId;
      }

      // The second RelativeLayout lookup, with the same cast rule as layFatRate.
      id = R.id.layWeight;
      RelativeLayout layWeight = rootView.findViewById(id);
      if (layWeight == null) {
        break missingId;
      }

      id = R.id.tvBicepL;
      TextView tvBicepL = rootView.findViewById(id);
      if (tvBicepL == null) {
        break missingId;
      }

      id = R.id.tvBicepLabel;
      TextView tvBicepLabel = rootView.findViewById(id);
      if (tvBicepLabel == null) {
        break missingId;
      }

      id = R.id.tvBicepR;
      TextView tvBicepR = rootView.findViewById(id);
      if (tvBicepR == null) {
        break missingId;
      }

      id = R.id.tvCalfL;
      TextView tvCalfL = rootView.findViewById(id);
      if (tvCalfL == null) {
        break missingId;
      }

      id = R.id.tvCalfLabel;
      TextView tvCalfLabel = rootView.findViewById(id);
      if (tvCalfLabel == null) {
        break missingId;
      }

      id = R.id.tvCalfR;
      TextView tvCalfR = rootView.findViewById(id);
      if (tvCalfR == null) {
        break missingId;
      }

      id = R.id.tvChest;
      TextView tvChest = rootView.findViewById(id);
      if (tvChest == null) {
        break missingId;
      }

      id = R.id.tvChestLabel;
      TextView tvChestLabel = rootView.findViewById(id);
      if (tvChestLabel == null) {
        break missingId;
      }

      // All four fat-rate TextViews are required like the rest; a layout variant that drops the
      // record date or unit view fails bind.
      id = R.id.tvFatRate;
      TextView tvFatRate = rootView.findViewById(id);
      if (tvFatRate == null) {
        break missingId;
      }

      id = R.id.tvFatRateLabel;
      TextView tvFatRateLabel = rootView.findViewById(id);
      if (tvFatRateLabel == null) {
        break missingId;
      }

      id = R.id.tvFatRateRecordDate;
      TextView tvFatRateRecordDate = rootView.findViewById(id);
      if (tvFatRateRecordDate == null) {
        break missingId;
      }

      id = R.id.tvFatRateUnit;
      TextView tvFatRateUnit = rootView.findViewById(id);
      if (tvFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tvForearmL;
      TextView tvForearmL = rootView.findViewById(id);
      if (tvForearmL == null) {
        break missingId;
      }

      id = R.id.tvForearmLabel;
      TextView tvForearmLabel = rootView.findViewById(id);
      if (tvForearmLabel == null) {
        break missingId;
      }

      id = R.id.tvForearmR;
      TextView tvForearmR = rootView.findViewById(id);
      if (tvForearmR == null) {
        break missingId;
      }

      id = R.id.tvHip;
      TextView tvHip = rootView.findViewById(id);
      if (tvHip == null) {
        break missingId;
      }

      id = R.id.tvHipLabel;
      TextView tvHipLabel = rootView.findViewById(id);
      if (tvHipLabel == null) {
        break missingId;
      }

      id = R.id.tvShoulder;
      TextView tvShoulder = rootView.findViewById(id);
      if (tvShoulder == null) {
        break missingId;
      }

      id = R.id.tvShoulderLabel;
      TextView tvShoulderLabel = rootView.findViewById(id);
      if (tvShoulderLabel == null) {
        break missingId;
      }

      id = R.id.tvSnood;
      TextView tvSnood = rootView.findViewById(id);
      if (tvSnood == null) {
        break missingId;
      }

      id = R.id.tvSnoodLabel;
      TextView tvSnoodLabel = rootView.findViewById(id);
      if (tvSnoodLabel == null) {
        break missingId;
      }

      id = R.id.tvTrousersL;
      TextView tvTrousersL = rootView.findViewById(id);
      if (tvTrousersL == null) {
        break missingId;
      }

      id = R.id.tvTrousersLabel;
      TextView tvTrousersLabel = rootView.findViewById(id);
      if (tvTrousersLabel == null) {
        break missingId;
      }

      id = R.id.tvTrousersR;
      TextView tvTrousersR = rootView.findViewById(id);
      if (tvTrousersR == null) {
        break missingId;
      }

      id = R.id.tvWaist;
      TextView tvWaist = rootView.findViewById(id);
      if (tvWaist == null) {
        break missingId;
      }

      id = R.id.tvWaistLabel;
      TextView tvWaistLabel = rootView.findViewById(id);
      if (tvWaistLabel == null) {
        break missingId;
      }

      // The weight group is checked last, so its views are reported as missing only when every
      // earlier view was found.
      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightLabel;
      TextView tvWeightLabel = rootView.findViewById(id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      id = R.id.tvWeightRecordDate;
      TextView tvWeightRecordDate = rootView.findViewById(id);
      if (tvWeightRecordDate == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all 43 views were found.
      id = R.id.tvWeightUnit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a NestedScrollView; a root passed to bind from
      // elsewhere must match it.
      return new FragmentBodyDataBinding((NestedScrollView) rootView, BottomFragment, ivBody,
          layBicep, layCalf, layChest, layFatRate, layForearm, layHip, layShoulder, laySnood,
          layTrousers, layWaist, layWeight, tvBicepL, tvBicepLabel, tvBicepR, tvCalfL, tvCalfLabel,
          tvCalfR, tvChest, tvChestLabel, tvFatRate, tvFatRateLabel, tvFatRateRecordDate,
          tvFatRateUnit, tvForearmL, tvForearmLabel, tvForearmR, tvHip, tvHipLabel, tvShoulder,
          tvShoulderLabel, tvSnood, tvSnoodLabel, tvTrousersL, tvTrousersLabel, tvTrousersR,
          tvWaist, tvWaistLabel, tvWeight, tvWeightLabel, tvWeightRecordDate, tvWeightUnit);
    }
    // getResourceName gives the full name, in the form package:id/tvWeightUnit, so the message
    // names the missing layout ID even though the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
