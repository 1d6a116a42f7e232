/*
 * Collects the views of the body-data input screen, built from R.layout.activity_body_data_input
 * with a RelativeLayout root, into final fields. inflate creates the tree and passes it to bind.
 * bind looks up the KeyBoardView, the RecyclerView and five text views, and stops at the first
 * absent one with a NullPointerException that names it. Once the holder is constructed, every
 * field refers to a view within the tree returned by getRoot.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.view.keyboard.KeyBoardView;
import com.synenix.sys.R;

public final class ActivityBodyDataInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its spelling with its type. Where both readings could apply, Java reads the
   * name as this variable, so static members of the KeyBoardView class need a qualified name
   * there.
   */
  @NonNull
  public final KeyBoardView KeyBoardView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  private ActivityBodyDataInputBinding(@NonNull RelativeLayout rootView,
      @NonNull KeyBoardView KeyBoardView, @NonNull RecyclerView rcv, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvUnit,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.KeyBoardView = KeyBoardView;
    this.rcv = rcv;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_body_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyDataInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The ID of the last lookup stays in id on exit; if tvUnit is the first view missing, the
    // message names tvUnit even when tvVal is also missing.
    missingId: {
      id = R.id.KeyBoardView;
      KeyBoardView KeyBoardView = rootView.findViewById(id);
      if (KeyBoardView == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVal;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      return new ActivityBodyDataInputBinding((RelativeLayout) rootView, KeyBoardView, rcv, tvDate,
          tvName, tvTip, tvUnit, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
