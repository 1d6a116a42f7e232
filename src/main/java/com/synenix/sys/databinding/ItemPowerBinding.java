/*
 * Binds the item_power layout, a LinearLayout root with fifteen child views. These are two
 * LinearLayouts, a NoLayout, a CheckBox, a RecyclerView, an ImageView, six TextViews and the app's
 * NoTextView, TimesTextView and VolumeTextView. bind resolves the children one by one in a fixed
 * order and returns a fully populated binding, or throws NullPointerException naming the first id
 * it could not find. Both inflate overloads build the view tree first and then rely on bind, so no
 * field of a returned binding is null.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;
import com.synenix.sys.model.action.widget.textview.VolumeTextView;

public final class ItemPowerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbIsComplete;

  /**
   * NoLayout and NoTextView come from the app's own widget packages; bind needs the views at layNo
   * and tvNo to be of those classes, or it throws ClassCastException.
   */
  public final NoLayout layNo;

  public final LinearLayout layTimes;

  public final LinearLayout layVolume;

  public final RecyclerView rcv;

  /**
   * Despite the tv prefix this field is an ImageView, so only image APIs apply; the layout must
   * put an ImageView or subclass at tvFunction.
   */
  public final ImageView tvFunction;

  public final NoTextView tvNo;

  public final TextView tvNote;

  public final TextView tvREP;

  public final TextView tvRange;

  public final TimesTextView tvTimes;

  public final TextView tvTip;

  public final TextView tvTrainingTime;

  public final TextView tvUnit;

  public final VolumeTextView tvVolume;

  /**
   * Private, so bind is the only caller; many parameters are TextView and a reordered argument
   * list would still compile, so keep it aligned with the field list.
   */
  private ItemPowerBinding(LinearLayout rootView, CheckBox cbIsComplete, NoLayout layNo,
      LinearLayout layTimes, LinearLayout layVolume, RecyclerView rcv, ImageView tvFunction,
      NoTextView tvNo, TextView tvNote, TextView tvREP, TextView tvRange, TimesTextView tvTimes,
      TextView tvTip, TextView tvTrainingTime, TextView tvUnit, VolumeTextView tvVolume) {
    this.rootView = rootView;
    this.cbIsComplete = cbIsComplete;
    this.layNo = layNo;
    this.layTimes = layTimes;
    this.layVolume = layVolume;
    this.rcv = rcv;
    this.tvFunction = tvFunction;
    this.tvNo = tvNo;
    this.tvNote = tvNote;
    this.tvREP = tvREP;
    this.tvRange = tvRange;
    this.tvTimes = tvTimes;
    this.tvTip = tvTip;
    this.tvTrainingTime = tvTrainingTime;
    this.tvUnit = tvUnit;
    this.tvVolume = tvVolume;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPowerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPowerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; attaching,
    // if asked, is done next with addView.
    View root = inflater.inflate(R.layout.item_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPowerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup, so the
    // message names exactly that view; with cbIsComplete and tvVolume both absent, only
    // cbIsComplete is reported.
    missingId: {
      id = R.id.cbIsComplete;
      CheckBox cbIsComplete = rootView.findViewById(id);
      if (cbIsComplete == null) {
        break missingId;
      }

      id = R.id.layNo;
      NoLayout layNo = rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layTimes;
      LinearLayout layTimes = rootView.findViewById(id);
      if (layTimes == null) {
        break missingId;
      }

      id = R.id.layVolume;
      LinearLayout layVolume = rootView.findViewById(id);
      if (layVolume == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      ImageView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tvNo;
      NoTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvREP;
      TextView tvREP = rootView.findViewById(id);
      if (tvREP == null) {
        break missingId;
      }

      id = R.id.tvRange;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TimesTextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTrainingTime;
      TextView tvTrainingTime = rootView.findViewById(id);
      if (tvTrainingTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      VolumeTextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemPowerBinding((LinearLayout) rootView, cbIsComplete, layNo, layTimes,
          layVolume, rcv, tvFunction, tvNo, tvNote, tvREP, tvRange, tvTimes, tvTip, tvTrainingTime,
          tvUnit, tvVolume);
    }
    // getResourceName turns the numeric id kept from the failed step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
