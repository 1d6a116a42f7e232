/*
 * Binds the activity_report layout, rooted at a RelativeLayout, including five included
 * sub-layouts that each get their own nested binding object. bind walks a fixed list of ids. For
 * an include, it first finds the include's view in this tree and then calls that layout's bind on
 * it, so a view missing inside an include throws from the nested bind with the inner id. Two of
 * the includes use the pie binding type, which gives two independent instances over different
 * subtrees. Any missing required view raises a NullPointerException and no instance is built.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxStatusBar;
import com.synenix.sys.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field shares its simple name with its type. Where a name could mean either, Java reads it
   * as the variable, so static members of the NestedScrollView class need the qualified name
   * inside this class.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final NestedScrollView NestedScrollViewContainer;

  /**
   * includeId1 and includeId4 share the LayoutReportPieBinding type but wrap separate included
   * views. Setting data on one does not affect the other.
   */
  @NonNull
  public final LayoutReportPieBinding includeId1;

  @NonNull
  public final LayoutReportLoveBinding includeId2;

  @NonNull
  public final LayoutReportCountBinding includeId3;

  @NonNull
  public final LayoutReportPieBinding includeId4;

  @NonNull
  public final LayoutReportShareBinding includeId5;

  @NonNull
  public final ImageView ivHeadUrl;

  @NonNull
  public final ImageView ivReportCover;

  /**
   * Bound from the layout id lay_1; the field drops the underscore, so search the layout for
   * lay_1.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final FrameLayout layCalendar;

  @NonNull
  public final RelativeLayout layReportCover;

  /**
   * Bound from the layout id status_bar.
   */
  @NonNull
  public final RxStatusBar statusBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private; every argument has been checked by bind, and the include arguments arrive as nested
   * bindings rather than raw views.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView NestedScrollView,
      @NonNull NestedScrollView NestedScrollViewContainer,
      @NonNull LayoutReportPieBinding includeId1, @NonNull LayoutReportLoveBinding includeId2,
      @NonNull LayoutReportCountBinding includeId3, @NonNull LayoutReportPieBinding includeId4,
      @NonNull LayoutReportShareBinding includeId5, @NonNull ImageView ivHeadUrl,
      @NonNull ImageView ivReportCover, @NonNull LinearLayout lay1,
      @NonNull FrameLayout layCalendar, @NonNull RelativeLayout layReportCover,
      @NonNull RxStatusBar statusBar, @NonNull TextView tvCount, @NonNull TextView tvData,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.NestedScrollViewContainer = NestedScrollViewContainer;
    this.includeId1 = includeId1;
    this.includeId2 = includeId2;
    this.includeId3 = includeId3;
    this.includeId4 = includeId4;
    this.includeId5 = includeId5;
    this.ivHeadUrl = ivHeadUrl;
    this.ivReportCover = ivReportCover;
    this.lay1 = lay1;
    this.layCalendar = layCalendar;
    this.layReportCover = layReportCover;
    this.statusBar = statusBar;
    this.tvCount = tvCount;
    this.tvData = tvData;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = rootView.findViewById(id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.NestedScrollViewContainer;
      NestedScrollView NestedScrollViewContainer = rootView.findViewById(id);
      if (NestedScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.includeId1;
      // Found as a plain View because only its presence is checked here; the nested bind below
      // resolves its children and casts its root.
      View includeId1 = rootView.findViewById(id);
      if (includeId1 == null) {
        break missingId;
      }
      // LayoutReportPieBinding.bind throws its own NullPointerException for a view missing inside
      // the include. That exception leaves this method directly and names the inner id, not
      // includeId1.
      LayoutReportPieBinding binding_includeId1 = LayoutReportPieBinding.bind(includeId1);

      id = R.id.includeId2;
      View includeId2 = rootView.findViewById(id);
      if (includeId2 == null) {
        break missingId;
      }
      LayoutReportLoveBinding binding_includeId2 = LayoutReportLoveBinding.bind(includeId2);

      id = R.id.includeId3;
      View includeId3 = rootView.findViewById(id);
      if (includeId3 == null) {
        break missingId;
      }
      // The count include is bound the same way, so its inner lookups also run before the
      // remaining ids of this layout are checked.
      LayoutReportCountBinding binding_includeId3 = LayoutReportCountBinding.bind(includeId3);

      id = R.id.includeId4;
      View includeId4 = rootView.findViewById(id);
      if (includeId4 == null) {
        break missingId;
      }
      // Same binding type as includeId1 but a different view, so the two pie sections get separate
      // objects.
      LayoutReportPieBinding binding_includeId4 = LayoutReportPieBinding.bind(includeId4);

      id = R.id.includeId5;
      View includeId5 = rootView.findViewById(id);
      if (includeId5 == null) {
        break missingId;
      }
      LayoutReportShareBinding binding_includeId5 = LayoutReportShareBinding.bind(includeId5);

      id = R.id.ivHeadUrl;
      ImageView ivHeadUrl = rootView.findViewById(id);
      if (ivHeadUrl == null) {
        break missingId;
      }

      id = R.id.ivReportCover;
      ImageView ivReportCover = rootView.findViewById(id);
      if (ivReportCover == null) {
        break missingId;
      }

      // A missing view here is reported under the layout name lay_1, not the field name lay1.
      id = R.id.lay_1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.layCalendar;
      FrameLayout layCalendar = rootView.findViewById(id);
      if (layCalendar == null) {
        break missingId;
      }

      id = R.id.layReportCover;
      RelativeLayout layReportCover = rootView.findViewById(id);
      if (layReportCover == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The generic findViewById casts to RxStatusBar on assignment; another class for status_bar
      // throws ClassCastException rather than the missing-view error.
      RxStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Argument order must match the
      // constructor's parameter list, including the two pie bindings in the first and fourth
      // include slots.
      return new ActivityReportBinding((RelativeLayout) rootView, NestedScrollView,
          NestedScrollViewContainer, binding_includeId1, binding_includeId2, binding_includeId3,
          binding_includeId4, binding_includeId5, ivHeadUrl, ivReportCover, lay1, layCalendar,
          layReportCover, statusBar, tvCount, tvData, tvUserNickname);
    }
    // The message carries the full resource name of whichever id was being looked up when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
