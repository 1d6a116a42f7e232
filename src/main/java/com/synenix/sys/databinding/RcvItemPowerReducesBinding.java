/*
 * Binds the ten children of the rcv_item_power_reduces layout to typed fields under a LinearLayout
 * root: two ImageViews, two LinearLayouts, two TextViews and four views of custom types. Both
 * inflate overloads inflate the layout and call bind. bind looks up all ten ids in order and
 * builds the instance only when none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;
import com.synenix.sys.model.action.widget.textview.VolumeTextView;

public final class RcvItemPowerReducesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivDeleteGroup;

  /**
   * Declared with its own type, so the view at R.id.layNo must be a NoLayout or a subclass; tvNo,
   * tvTimes and tvVolume have the same rule for their classes.
   */
  @NonNull
  public final NoLayout layNo;

  /**
   * A LinearLayout separate from the root; findViewById also searches descendants, so it need not
   * be a direct child.
   */
  @NonNull
  public final LinearLayout layTimes;

  @NonNull
  public final LinearLayout layVolume;

  @NonNull
  public final NoTextView tvNo;

  @NonNull
  public final TimesTextView tvTimes;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final VolumeTextView tvVolume;

  private RcvItemPowerReducesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddGroup, @NonNull ImageView ivDeleteGroup, @NonNull NoLayout layNo,
      @NonNull LinearLayout layTimes, @NonNull LinearLayout layVolume, @NonNull NoTextView tvNo,
      @NonNull TimesTextView tvTimes, @NonNull TextView tvTip, @NonNull TextView tvUnit,
      @NonNull VolumeTextView tvVolume) {
    this.rootView = rootView;
    this.ivAddGroup = ivAddGroup;
    this.ivDeleteGroup = ivDeleteGroup;
    this.layNo = layNo;
    this.layTimes = layTimes;
    this.layVolume = layVolume;
    this.tvNo = tvNo;
    this.tvTimes = tvTimes;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemPowerReducesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemPowerReducesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root that bind expects; a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.rcv_item_power_reduces, parent, false);
    // parent must be non-null when this flag is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemPowerReducesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The break leaves id at the first failure: if ivAddGroup, ivDeleteGroup and layNo are found
    // but layTimes is not, id is R.id.layTimes and the other six are never searched.
    missingId: {
      id = R.id.ivAddGroup;
      ImageView ivAddGroup = (ImageView) rootView.findViewById(id);
      if (ivAddGroup == null) {
        break missingId;
      }

      id = R.id.ivDeleteGroup;
      ImageView ivDeleteGroup = (ImageView) rootView.findViewById(id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.layNo;
      // A null result passes the cast and is caught by the check; a view of another type at this
      // id throws ClassCastException here instead of the NullPointerException below.
      NoLayout layNo = (NoLayout) rootView.findViewById(id);
      if (layNo == null) {
        break missingId;
      }

      id = R.id.layTimes;
      LinearLayout layTimes = (LinearLayout) rootView.findViewById(id);
      if (layTimes == null) {
        break missingId;
      }

      id = R.id.layVolume;
      LinearLayout layVolume = (LinearLayout) rootView.findViewById(id);
      if (layVolume == null) {
        break missingId;
      }

      id = R.id.tvNo;
      NoTextView tvNo = (NoTextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TimesTextView tvTimes = (TimesTextView) rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      VolumeTextView tvVolume = (VolumeTextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new RcvItemPowerReducesBinding((LinearLayout) rootView, ivAddGroup, ivDeleteGroup,
          layNo, layTimes, layVolume, tvNo, tvTimes, tvTip, tvUnit, tvVolume);
    }
    // The id's resource name lets the message identify the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
