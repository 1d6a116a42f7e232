/*
 * Holds typed references to the views of the rcv_item_record_data layout: a FrameLayout root and
 * six TextViews. inflate builds the tree from that layout and hands the root to bind, which
 * resolves each TextView by ID and constructs the holder. Unlike the other fields, layDate is not
 * looked up by ID; it is the root view itself, so layDate and getRoot return the same object.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemRecordDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as rootView, because bind assigns the root to both fields; changes made through
   * either reference affect the whole item.
   */
  @NonNull
  public final FrameLayout layDate;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDate;

  private RcvItemRecordDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layDate,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layDate = layDate;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent only
    // supplies layout params. Attaching happens on the next lines and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_item_record_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemRecordDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by findViewById, so a root that is not a
      // FrameLayout fails here with ClassCastException before any child is checked.
      FrameLayout layDate = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the missing view. The
      // TextViews are checked in the order tv_0 through tv_4 and then tvDate, and only the first
      // absent one is reported.
      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new RcvItemRecordDataBinding((FrameLayout) rootView, layDate, tv0, tv1, tv2, tv3, tv4,
          tvDate);
    }
    // Resolves the stored ID to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
