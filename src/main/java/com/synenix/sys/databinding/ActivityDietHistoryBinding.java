/*
 * Wraps an inflated activity_diet_history layout, looking up thirteen child views by ID once and
 * holding them in public final fields so callers need no repeated lookups. Callers either use
 * inflate, which builds the view tree and hands its root to bind, or call bind directly on a tree
 * inflated elsewhere. Both routes end in the private constructor, so every instance holds views
 * that were all found. bind throws NullPointerException naming the first missing ID, and it needs
 * the root to be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityDietHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRcv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final LinearLayout laySelectCopy;

  @NonNull
  public final RecyclerView rcvDate;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityDietHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView groupRcv,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmptyData, @NonNull ImageView ivSpread,
      @NonNull LinearLayout layDate, @NonNull LinearLayout layEmptyData,
      @NonNull LinearLayout laySelectCopy, @NonNull RecyclerView rcvDate,
      @NonNull TextView tvChooseDate, @NonNull TextView tvCountNum, @NonNull TextView tvDate,
      @NonNull TextView tvEmptyData, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.groupRcv = groupRcv;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.ivSpread = ivSpread;
    this.layDate = layDate;
    this.layEmptyData = layEmptyData;
    this.laySelectCopy = laySelectCopy;
    this.rcvDate = rcvDate;
    this.tvChooseDate = tvChooseDate;
    this.tvCountNum = tvCountNum;
    this.tvDate = tvDate;
    this.tvEmptyData = tvEmptyData;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityDietHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and done by addView below, so bind gets the inflated root and not the
    // parent. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_diet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDietHistoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after any
    // break it holds the ID of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; findViewById searches rootView
      // and all of its descendants.
      id = R.id.groupRcv;
      RecyclerView groupRcv = rootView.findViewById(id);
      if (groupRcv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.ivSpread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.laySelectCopy;
      LinearLayout laySelectCopy = rootView.findViewById(id);
      if (laySelectCopy == null) {
        break missingId;
      }

      id = R.id.rcvDate;
      RecyclerView rcvDate = rootView.findViewById(id);
      if (rcvDate == null) {
        break missingId;
      }

      id = R.id.tvChooseDate;
      TextView tvChooseDate = rootView.findViewById(id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tvCountNum;
      TextView tvCountNum = rootView.findViewById(id);
      if (tvCountNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new ActivityDietHistoryBinding((LinearLayout) rootView, groupRcv, ivBack,
          ivEmptyData, ivSpread, layDate, layEmptyData, laySelectCopy, rcvDate, tvChooseDate,
          tvCountNum, tvDate, tvEmptyData, tvSelectAll);
    }
    // getResourceName gives the full package:type/entry name, so a missing ivBack would be
    // reported as "Missing required view with ID: com.synenix.sys:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
