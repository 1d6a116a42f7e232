/*
 * Holds the eight child views of the activity_plant_candito_detail layout, rooted at a
 * RelativeLayout, as public final fields. inflate creates the tree from the layout resource and
 * delegates to bind, which finds each view by ID, casts it to its declared type and only then
 * calls the private constructor. A lookup that finds nothing stops at that ID and ends in a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityPlantCanditoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RxButton btnScience;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layActionTip;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all eight lookups succeed, can create an instance.
   */
  private ActivityPlantCanditoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RxButton btnScience, @NonNull ImageView ivBack, @NonNull LinearLayout layActionTip,
      @NonNull LinearLayout layTitle, @NonNull RecyclerView rcv, @NonNull RxStatusBar statusBar,
      @NonNull TextView tvActionTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnScience = btnScience;
    this.ivBack = ivBack;
    this.layActionTip = layActionTip;
    this.layTitle = layTitle;
    this.rcv = rcv;
    this.statusBar = statusBar;
    this.tvActionTip = tvActionTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCanditoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCanditoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to the addView below, so the
    // same root reaches bind whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_plant_candito_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCanditoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path past the return,
    // with id still holding the ID that failed.
    missingId:
    {
      id = R.id.btnScience;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // type makes the cast throw ClassCastException instead of taking the missing-view path.
      RxButton btnScience = (RxButton) rootView.findViewById(id);
      if (btnScience == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layActionTip;
      LinearLayout layActionTip = (LinearLayout) rootView.findViewById(id);
      if (layActionTip == null) {
        break missingId;
      }

      id = R.id.layTitle;
      LinearLayout layTitle = (LinearLayout) rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      RxStatusBar statusBar = (RxStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvActionTip;
      TextView tvActionTip = (TextView) rootView.findViewById(id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a RelativeLayout, matching the type
      // getRoot returns.
      return new ActivityPlantCanditoDetailBinding((RelativeLayout) rootView, btnScience, ivBack,
          layActionTip, layTitle, rcv, statusBar, tvActionTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
