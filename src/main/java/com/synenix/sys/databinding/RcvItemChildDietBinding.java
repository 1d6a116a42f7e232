/*
 * Holds typed references to the views of the rcv_item_child_diet layout so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by ID in a fixed order and builds the instance only when all of
 * them are found; otherwise it throws, naming the first missing ID. The root must be an
 * RxSwipeLayout, and it is stored twice, as rootView and as swipeLayout, so both fields point at
 * one object.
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
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxSwipeLayout;
import com.app.library.widget.RxTextView;
import com.synenix.sys.R;

public final class RcvItemChildDietBinding implements ViewBinding {
  @NonNull
  private final RxSwipeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout layStatistics;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an ID lookup, so it
   * has no missing-view check.
   */
  @NonNull
  public final RxSwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCompound;

  @NonNull
  public final RxTextView tvDelete;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vLine;

  private RcvItemChildDietBinding(@NonNull RxSwipeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivUrl, @NonNull LinearLayout layStatistics,
      @NonNull RxSwipeLayout swipeLayout, @NonNull TextView tvCompound,
      @NonNull RxTextView tvDelete, @NonNull TextView tvFat, @NonNull TextView tvName,
      @NonNull TextView tvProtein, @NonNull TextView tvWeight, @NonNull View vLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivUrl = ivUrl;
    this.layStatistics = layStatistics;
    this.swipeLayout = swipeLayout;
    this.tvCompound = tvCompound;
    this.tvDelete = tvDelete;
    this.tvFat = tvFat;
    this.tvName = tvName;
    this.tvProtein = tvProtein;
    this.tvWeight = tvWeight;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RxSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemChildDietBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemChildDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // attaching is done by hand below. This way bind receives the inflated root itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.rcv_item_child_diet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemChildDietBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. For example, if tvFat is absent the checks stop there and tvName, tvProtein, tvWeight
    // and vLine are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.layStatistics;
      LinearLayout layStatistics = rootView.findViewById(id);
      if (layStatistics == null) {
        break missingId;
      }

      // Cast rather than looked up, so it throws ClassCastException if the root is not an
      // RxSwipeLayout.
      RxSwipeLayout swipeLayout = (RxSwipeLayout) rootView;

      id = R.id.tvCompound;
      TextView tvCompound = rootView.findViewById(id);
      if (tvCompound == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RxTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = rootView.findViewById(id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = rootView.findViewById(id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new RcvItemChildDietBinding((RxSwipeLayout) rootView, cardView, ivUrl, layStatistics,
          swipeLayout, tvCompound, tvDelete, tvFat, tvName, tvProtein, tvWeight, vLine);
    }
    // Reached only through a break, so id is the first missing view's ID, and only one name is
    // reported even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
