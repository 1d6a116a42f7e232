/*
 * Holds typed references to the root LinearLayout of the item_action_group_child layout and to
 * twenty-three views inside it, so callers reach them through fields instead of repeated lookups.
 * Every instance is built by bind. Callers either call bind directly on an existing view or go
 * through inflate, which first builds the layout and then binds its root. bind resolves the
 * children in a fixed order. It either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.textview.TimeTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;
import com.synenix.sys.model.action.widget.textview.VolumeTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; all fields are final
 * and assigned once in the constructor.
 */
public final class ItemActionGroupChildBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The ten lay fields hold LinearLayouts, and the thirteen tv fields hold TextView, RxTextView
   * and the app's own TimeTextView, TimesTextView and VolumeTextView classes; bind fills each from
   * the view with the matching id.
   */
  public final LinearLayout layAerobicTime;

  public final LinearLayout layMileage;

  public final LinearLayout layPowerTimes;

  public final LinearLayout layPowerVolume;

  public final LinearLayout layTimeTime;

  public final LinearLayout layTimesTimes;

  public final LinearLayout layVesselAerobic;

  public final LinearLayout layVesselPower;

  public final LinearLayout layVesselTime;

  public final LinearLayout layVesselTimes;

  public final TextView tvAerobicName;

  public final RxTextView tvAerobicSetting;

  public final TimeTextView tvAerobicTime;

  public final VolumeTextView tvMileage;

  public final TextView tvPowerName;

  public final TimesTextView tvPowerTimes;

  public final VolumeTextView tvPowerVolume;

  public final TextView tvTimeName;

  public final RxTextView tvTimeSetting;

  public final TimeTextView tvTimeTime;

  public final TextView tvTimesName;

  public final TimesTextView tvTimesTimes;

  public final TextView tvUnit;

  /**
   * Private, so bind, which has already rejected every null, is the only caller. Several
   * parameters share a type, such as tvAerobicTime and tvTimeTime or tvMileage and tvPowerVolume,
   * so a swapped argument would still compile and bind the wrong view; keep the order aligned with
   * the field list.
   */
  private ItemActionGroupChildBinding(LinearLayout rootView, LinearLayout layAerobicTime,
      LinearLayout layMileage, LinearLayout layPowerTimes, LinearLayout layPowerVolume,
      LinearLayout layTimeTime, LinearLayout layTimesTimes, LinearLayout layVesselAerobic,
      LinearLayout layVesselPower, LinearLayout layVesselTime, LinearLayout layVesselTimes,
      TextView tvAerobicName, RxTextView tvAerobicSetting, TimeTextView tvAerobicTime,
      VolumeTextView tvMileage, TextView tvPowerName, TimesTextView tvPowerTimes,
      VolumeTextView tvPowerVolume, TextView tvTimeName, RxTextView tvTimeSetting,
      TimeTextView tvTimeTime, TextView tvTimesName, TimesTextView tvTimesTimes, TextView tvUnit) {
    this.rootView = rootView;
    this.layAerobicTime = layAerobicTime;
    this.layMileage = layMileage;
    this.layPowerTimes = layPowerTimes;
    this.layPowerVolume = layPowerVolume;
    this.layTimeTime = layTimeTime;
    this.layTimesTimes = layTimesTimes;
    this.layVesselAerobic = layVesselAerobic;
    this.layVesselPower = layVesselPower;
    this.layVesselTime = layVesselTime;
    this.layVesselTimes = layVesselTimes;
    this.tvAerobicName = tvAerobicName;
    this.tvAerobicSetting = tvAerobicSetting;
    this.tvAerobicTime = tvAerobicTime;
    this.tvMileage = tvMileage;
    this.tvPowerName = tvPowerName;
    this.tvPowerTimes = tvPowerTimes;
    this.tvPowerVolume = tvPowerVolume;
    this.tvTimeName = tvTimeName;
    this.tvTimeSetting = tvTimeSetting;
    this.tvTimeTime = tvTimeTime;
    this.tvTimesName = tvTimesName;
    this.tvTimesTimes = tvTimesTimes;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes produce no layout params and the view
   * is left unattached.
   */
  public static ItemActionGroupChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the root during inflation; attachToParent
   * true needs a non-null parent, since addView is then called on it.
   */
  public static ItemActionGroupChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is the view bind must receive; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_action_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below; a null rootView throws
   * NullPointerException at the first findViewById.
   */
  public static ItemActionGroupChildBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and leaving id at
    // that step, so only the first missing view in this order is reported even if later ones are
    // also absent.
    missingId: {
      id = R.id.layAerobicTime;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but a different class throws ClassCastException here rather
      // than breaking out.
      LinearLayout layAerobicTime = rootView.findViewById(id);
      if (layAerobicTime == null) {
        break missingId;
      }

      id = R.id.layMileage;
      LinearLayout layMileage = rootView.findViewById(id);
      if (layMileage == null) {
        break missingId;
      }

      id = R.id.layPowerTimes;
      LinearLayout layPowerTimes = rootView.findViewById(id);
      if (layPowerTimes == null) {
        break missingId;
      }

      id = R.id.layPowerVolume;
      LinearLayout layPowerVolume = rootView.findViewById(id);
      if (layPowerVolume == null) {
        break missingId;
      }

      id = R.id.layTimeTime;
      LinearLayout layTimeTime = rootView.findViewById(id);
      if (layTimeTime == null) {
        break missingId;
      }

      id = R.id.layTimesTimes;
      LinearLayout layTimesTimes = rootView.findViewById(id);
      if (layTimesTimes == null) {
        break missingId;
      }

      id = R.id.layVesselAerobic;
      LinearLayout layVesselAerobic = rootView.findViewById(id);
      if (layVesselAerobic == null) {
        break missingId;
      }

      id = R.id.layVesselPower;
      LinearLayout layVesselPower = rootView.findViewById(id);
      if (layVesselPower == null) {
        break missingId;
      }

      id = R.id.layVesselTime;
      LinearLayout layVesselTime = rootView.findViewById(id);
      if (layVesselTime == null) {
        break missingId;
      }

      id = R.id.layVesselTimes;
      LinearLayout layVesselTimes = rootView.findViewById(id);
      if (layVesselTimes == null) {
        break missingId;
      }

      id = R.id.tvAerobicName;
      TextView tvAerobicName = rootView.findViewById(id);
      if (tvAerobicName == null) {
        break missingId;
      }

      id = R.id.tvAerobicSetting;
      RxTextView tvAerobicSetting = rootView.findViewById(id);
      if (tvAerobicSetting == null) {
        break missingId;
      }

      id = R.id.tvAerobicTime;
      TimeTextView tvAerobicTime = rootView.findViewById(id);
      if (tvAerobicTime == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      VolumeTextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvPowerName;
      TextView tvPowerName = rootView.findViewById(id);
      if (tvPowerName == null) {
        break missingId;
      }

      id = R.id.tvPowerTimes;
      TimesTextView tvPowerTimes = rootView.findViewById(id);
      if (tvPowerTimes == null) {
        break missingId;
      }

      id = R.id.tvPowerVolume;
      VolumeTextView tvPowerVolume = rootView.findViewById(id);
      if (tvPowerVolume == null) {
        break missingId;
      }

      id = R.id.tvTimeName;
      TextView tvTimeName = rootView.findViewById(id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tvTimeSetting;
      RxTextView tvTimeSetting = rootView.findViewById(id);
      if (tvTimeSetting == null) {
        break missingId;
      }

      id = R.id.tvTimeTime;
      TimeTextView tvTimeTime = rootView.findViewById(id);
      if (tvTimeTime == null) {
        break missingId;
      }

      id = R.id.tvTimesName;
      TextView tvTimesName = rootView.findViewById(id);
      if (tvTimesName == null) {
        break missingId;
      }

      id = R.id.tvTimesTimes;
      TimesTextView tvTimesTimes = rootView.findViewById(id);
      if (tvTimesTimes == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemActionGroupChildBinding((LinearLayout) rootView, layAerobicTime, layMileage,
          layPowerTimes, layPowerVolume, layTimeTime, layTimesTimes, layVesselAerobic,
          layVesselPower, layVesselTime, layVesselTimes, tvAerobicName, tvAerobicSetting,
          tvAerobicTime, tvMileage, tvPowerName, tvPowerTimes, tvPowerVolume, tvTimeName,
          tvTimeSetting, tvTimeTime, tvTimesName, tvTimesTimes, tvUnit);
    }
    // Converts the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
