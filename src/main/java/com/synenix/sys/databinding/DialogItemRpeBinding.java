/*
 * Wraps an inflated dialog_item_rpe layout, whose root is a CardView, and exposes nine
 * RxRadioButton options, their RadioGroup and three TextViews as final fields. Instances come only
 * from inflate or bind. inflate builds the view tree and hands it to bind, which looks up every
 * required view by ID and constructs the holder once all are found. A missing view stops binding
 * with a NullPointerException naming that ID, so the layout and this class must keep the same IDs.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxRadioButton;
import com.synenix.sys.R;

public final class DialogItemRpeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CardView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RxRadioButton rad10;

  @NonNull
  public final RxRadioButton rad6;

  @NonNull
  public final RxRadioButton rad6Dot5;

  @NonNull
  public final RxRadioButton rad7;

  @NonNull
  public final RxRadioButton rad7Dot5;

  @NonNull
  public final RxRadioButton rad8;

  @NonNull
  public final RxRadioButton rad8Dot5;

  @NonNull
  public final RxRadioButton rad9;

  @NonNull
  public final RxRadioButton rad9Dot5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private DialogItemRpeBinding(@NonNull CardView rootView, @NonNull RxRadioButton rad10,
      @NonNull RxRadioButton rad6, @NonNull RxRadioButton rad6Dot5, @NonNull RxRadioButton rad7,
      @NonNull RxRadioButton rad7Dot5, @NonNull RxRadioButton rad8, @NonNull RxRadioButton rad8Dot5,
      @NonNull RxRadioButton rad9, @NonNull RxRadioButton rad9Dot5,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.rad10 = rad10;
    this.rad6 = rad6;
    this.rad6Dot5 = rad6Dot5;
    this.rad7 = rad7;
    this.rad7Dot5 = rad7Dot5;
    this.rad8 = rad8;
    this.rad8Dot5 = rad8Dot5;
    this.rad9 = rad9;
    this.rad9Dot5 = rad9Dot5;
    this.radioGroup = radioGroup;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemRpeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemRpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_rpe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemRpeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on exactly the ID
    // that failed. For example, if rad_10 is found but rad_6 is not, the block exits with id equal
    // to R.id.rad_6 and no later lookups run.
    missingId: {
      id = R.id.rad_10;
      RxRadioButton rad10 = rootView.findViewById(id);
      if (rad10 == null) {
        break missingId;
      }

      id = R.id.rad_6;
      RxRadioButton rad6 = rootView.findViewById(id);
      if (rad6 == null) {
        break missingId;
      }

      id = R.id.rad_6_dot_5;
      RxRadioButton rad6Dot5 = rootView.findViewById(id);
      if (rad6Dot5 == null) {
        break missingId;
      }

      id = R.id.rad_7;
      RxRadioButton rad7 = rootView.findViewById(id);
      if (rad7 == null) {
        break missingId;
      }

      id = R.id.rad_7_dot_5;
      RxRadioButton rad7Dot5 = rootView.findViewById(id);
      if (rad7Dot5 == null) {
        break missingId;
      }

      id = R.id.rad_8;
      RxRadioButton rad8 = rootView.findViewById(id);
      if (rad8 == null) {
        break missingId;
      }

      id = R.id.rad_8_dot_5;
      RxRadioButton rad8Dot5 = rootView.findViewById(id);
      if (rad8Dot5 == null) {
        break missingId;
      }

      id = R.id.rad_9;
      RxRadioButton rad9 = rootView.findViewById(id);
      if (rad9 == null) {
        break missingId;
      }

      id = R.id.rad_9_dot_5;
      RxRadioButton rad9Dot5 = rootView.findViewById(id);
      if (rad9Dot5 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = rootView.findViewById(id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new DialogItemRpeBinding((CardView) rootView, rad10, rad6, rad6Dot5, rad7, rad7Dot5,
          rad8, rad8Dot5, rad9, rad9Dot5, radioGroup, tvCancel, tvSure, tvTipInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
