/*
 * Binds the activity_history_plan layout. inflate builds the tree from that resource, and bind
 * resolves fifteen child views by ID, among them a RecyclerView, a ProgressBar and three paging
 * text views. It stores them with the LinearLayout root in final fields. bind checks each ID in
 * declared order and stops at the first one not found, throwing a NullPointerException that names
 * it. As a result, a constructed binding always holds non-null references to every view.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class ActivityHistoryPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field's name equals its type's simple name. Java resolves the bare name ProgressBar in
   * expression positions to the variable, so code here that needs the widget class in such a
   * position must write android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layRemarks;

  @NonNull
  public final LinearLayout layTrainingTime;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final RxTextView tvNextPage;

  @NonNull
  public final RxTextView tvPageNo;

  @NonNull
  public final RxTextView tvPreviousPage;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field can be null.
   */
  private ActivityHistoryPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull ImageView ivMore, @NonNull LinearLayout layMore,
      @NonNull LinearLayout layRemarks, @NonNull LinearLayout layTrainingTime,
      @NonNull RecyclerView rcv, @NonNull TextView tvBack, @NonNull TextView tvDailyTitle,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull RxTextView tvNextPage,
      @NonNull RxTextView tvPageNo, @NonNull RxTextView tvPreviousPage, @NonNull TextView tvRemarks,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.ivMore = ivMore;
    this.layMore = layMore;
    this.layRemarks = layRemarks;
    this.layTrainingTime = layTrainingTime;
    this.rcv = rcv;
    this.tvBack = tvBack;
    this.tvDailyTitle = tvDailyTitle;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNextPage = tvNextPage;
    this.tvPageNo = tvPageNo;
    this.tvPreviousPage = tvPreviousPage;
    this.tvRemarks = tvRemarks;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters. The root is attached separately
    // so that the inflater still returns the root for bind.
    View root = inflater.inflate(R.layout.activity_history_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPlanBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path after the labeled block can name it.
    int id;
    missingId: {
      // The local variable declared next again has the same name as its type. Later uses of
      // ProgressBar in this method therefore mean the view that was found, not the class.
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layMore;
      LinearLayout layMore = rootView.findViewById(id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.layRemarks;
      LinearLayout layRemarks = rootView.findViewById(id);
      if (layRemarks == null) {
        break missingId;
      }

      id = R.id.layTrainingTime;
      LinearLayout layTrainingTime = rootView.findViewById(id);
      if (layTrainingTime == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      TextView tvDailyTitle = rootView.findViewById(id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvNextPage;
      RxTextView tvNextPage = rootView.findViewById(id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tvPageNo;
      RxTextView tvPageNo = rootView.findViewById(id);
      if (tvPageNo == null) {
        break missingId;
      }

      id = R.id.tvPreviousPage;
      RxTextView tvPreviousPage = rootView.findViewById(id);
      if (tvPreviousPage == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the TextViews tvHour, tvMinute and tvSecond, so a swap would still compile
      // and would bind the wrong view without any error.
      return new ActivityHistoryPlanBinding((LinearLayout) rootView, ProgressBar, ivMore, layMore,
          layRemarks, layTrainingTime, rcv, tvBack, tvDailyTitle, tvHour, tvMinute, tvNextPage,
          tvPageNo, tvPreviousPage, tvRemarks, tvSecond);
    }
    // Converts the numeric ID into its resource name, for example one ending in id/rcv, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
