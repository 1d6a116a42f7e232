/*
 * Binds the activity_diet_list layout. inflate creates the view tree and passes its root to bind,
 * which looks up ten child views by ID in a fixed order and builds an instance holding them as
 * public final fields. bind stops at the first missing view and throws a NullPointerException
 * naming that ID, so a returned binding never holds a null field; the root must be a LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityDietListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final LinearLayout layHead;

  /**
   * layoutCustomDiet and layoutNotHeat are typed as androidx CardView, so the layout must declare
   * these IDs on CardView elements or their subclasses, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutCustomDiet;

  @NonNull
  public final CardView layoutNotHeat;

  @NonNull
  public final RecyclerView leftRcv;

  @NonNull
  public final RecyclerView rightRcv;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private ActivityDietListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull LinearLayout layHead, @NonNull CardView layoutCustomDiet,
      @NonNull CardView layoutNotHeat, @NonNull RecyclerView leftRcv,
      @NonNull RecyclerView rightRcv, @NonNull TextView tvEmptyData, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.layHead = layHead;
    this.layoutCustomDiet = layoutCustomDiet;
    this.layoutNotHeat = layoutNotHeat;
    this.leftRcv = leftRcv;
    this.rightRcv = rightRcv;
    this.tvEmptyData = tvEmptyData;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDietListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false and attaching is done by addView afterwards, so
    // bind always gets the inflated root itself; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_diet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDietListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path with
    // id still set to the failed view. For example, if leftRcv is absent, id equals R.id.leftRcv
    // and rightRcv is never looked up.
    missingId: {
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

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.layHead;
      LinearLayout layHead = rootView.findViewById(id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.layoutCustomDiet;
      CardView layoutCustomDiet = rootView.findViewById(id);
      if (layoutCustomDiet == null) {
        break missingId;
      }

      id = R.id.layoutNotHeat;
      CardView layoutNotHeat = rootView.findViewById(id);
      if (layoutNotHeat == null) {
        break missingId;
      }

      id = R.id.leftRcv;
      RecyclerView leftRcv = rootView.findViewById(id);
      if (leftRcv == null) {
        break missingId;
      }

      id = R.id.rightRcv;
      RecyclerView rightRcv = rootView.findViewById(id);
      if (rightRcv == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing a view of any other
      // type throws ClassCastException.
      return new ActivityDietListBinding((LinearLayout) rootView, ivBack, ivEmptyData,
          layEmptyData, layHead, layoutCustomDiet, layoutNotHeat, leftRcv, rightRcv, tvEmptyData,
          tvTip);
    }
    // Turns the numeric ID into its resource name for the message; this runs only after a lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
