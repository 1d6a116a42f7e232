/*
 * Gives typed access to the views of the rcv_item_action_history_text layout: three LinearLayouts
 * and seven TextViews under a LinearLayout root. Both inflate overloads build the tree from that
 * resource and pass the root to bind. bind checks the ten IDs one after another and builds the
 * binding only after all are found. On the first absent one it throws, so no instance ever holds a
 * null field.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemActionHistoryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layVal1;

  @NonNull
  public final LinearLayout layVal2;

  @NonNull
  public final LinearLayout layVal3;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvX;

  /**
   * Private, so bind is the only way an instance is created, and it calls this only after every
   * lookup succeeded.
   */
  private RcvItemActionHistoryTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layVal1, @NonNull LinearLayout layVal2, @NonNull LinearLayout layVal3,
      @NonNull TextView tvNo, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2, @NonNull TextView tvVal3,
      @NonNull TextView tvX) {
    this.rootView = rootView;
    this.layVal1 = layVal1;
    this.layVal2 = layVal2;
    this.layVal3 = layVal3;
    this.tvNo = tvNo;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemActionHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching happens afterwards
   * through addView, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static RcvItemActionHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_action_history_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in the order of the fields; id is overwritten before each one, so after a
   * break it holds exactly the ID whose lookup returned null. With layVal2 and tvX both absent,
   * the message names layVal2.
   */
  @NonNull
  public static RcvItemActionHistoryTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.layVal1;
      LinearLayout layVal1 = rootView.findViewById(id);
      if (layVal1 == null) {
        break missingId;
      }

      id = R.id.layVal2;
      LinearLayout layVal2 = rootView.findViewById(id);
      if (layVal2 == null) {
        break missingId;
      }

      id = R.id.layVal3;
      LinearLayout layVal3 = rootView.findViewById(id);
      if (layVal3 == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tvVal1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tvVal2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tvVal3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = rootView.findViewById(id);
      if (tvX == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other class throws ClassCastException
      // after all ten children were found.
      return new RcvItemActionHistoryTextBinding((LinearLayout) rootView, layVal1, layVal2, layVal3,
          tvNo, tvUnit1, tvUnit2, tvVal1, tvVal2, tvVal3, tvX);
    }
    // getResourceName gives the full resource name for the ID, which makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
