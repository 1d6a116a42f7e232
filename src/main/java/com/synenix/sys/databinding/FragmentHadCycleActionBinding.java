/*
 * Binds the cycle-action layout held in a FrameLayout, which has two RxButtons, an ImageView, a
 * LinearLayout, a RecyclerView, a NestedScrollView and three TextViews. inflate creates the
 * hierarchy and always ends in bind, which resolves the nine views one by one and returns them as
 * public final fields. A binding exists only if every lookup succeeds. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first view not found.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class FragmentHadCycleActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind finds each of these views by ID anywhere under the root, not only among the root's direct
   * children.
   */
  @NonNull
  public final RxButton btnAddAction;

  @NonNull
  public final RxButton btnTraining;

  @NonNull
  public final ImageView ivActionCover;

  @NonNull
  public final LinearLayout layActionTip;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * The constructor is private, so a binding can only come from bind after all nine views have
   * been resolved.
   */
  private FragmentHadCycleActionBinding(@NonNull FrameLayout rootView,
      @NonNull RxButton btnAddAction, @NonNull RxButton btnTraining,
      @NonNull ImageView ivActionCover, @NonNull LinearLayout layActionTip,
      @NonNull RecyclerView rcv, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionTip,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.btnAddAction = btnAddAction;
    this.btnTraining = btnTraining;
    this.ivActionCover = ivActionCover;
    this.layActionTip = layActionTip;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.tvActionDetail = tvActionDetail;
    this.tvActionTip = tvActionTip;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadCycleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadCycleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The following
    // addView is the single place where the root gets attached.
    View root = inflater.inflate(R.layout.fragment_had_cycle_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadCycleActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order. For instance, if layActionTip and tvActionTip are both
      // absent, id stops at R.id.layActionTip, and the five later lookups never run.
      id = R.id.btnAddAction;
      RxButton btnAddAction = rootView.findViewById(id);
      if (btnAddAction == null) {
        break missingId;
      }

      id = R.id.btnTraining;
      RxButton btnTraining = rootView.findViewById(id);
      if (btnTraining == null) {
        break missingId;
      }

      id = R.id.ivActionCover;
      ImageView ivActionCover = rootView.findViewById(id);
      if (ivActionCover == null) {
        break missingId;
      }

      id = R.id.layActionTip;
      LinearLayout layActionTip = rootView.findViewById(id);
      if (layActionTip == null) {
        break missingId;
      }

      id = R.id.rcv;
      // findViewById returns its generic type, so the assignment casts the view. A view with this
      // ID but of a different class fails with ClassCastException rather than being treated as
      // missing.
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvActionDetail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tvActionTip;
      TextView tvActionTip = rootView.findViewById(id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root must be a FrameLayout, or
      // the cast throws.
      return new FragmentHadCycleActionBinding((FrameLayout) rootView, btnAddAction, btnTraining,
          ivActionCover, layActionTip, rcv, scrollView, tvActionDetail, tvActionTip,
          tvActionTitle);
    }
    // id still holds the ID of the view whose lookup caused the break, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
