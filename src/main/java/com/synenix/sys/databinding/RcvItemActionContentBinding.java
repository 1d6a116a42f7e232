/*
 * Wraps a list-item layout with a LinearLayout root containing a CardView, an image, two
 * LinearLayouts and five TextViews. The inflate overloads create the root from
 * rcv_item_action_content and hand it to bind. bind looks up all nine children in a fixed order
 * and, at the first one missing, throws a NullPointerException carrying that view's resource name.
 * The resulting fields are final and refer to views found inside the same root that getRoot
 * returns.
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

import com.synenix.sys.R;

public final class RcvItemActionContentBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cardView;

@NonNull
public final ImageView ivUrl;

@NonNull
public final LinearLayout layMultipleAction;

@NonNull
public final LinearLayout laySingleAction;

@NonNull
public final TextView tvGroupName;

@NonNull
public final TextView tvItemName;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvPlus;

@NonNull
public final TextView tvTrainTime;

/**
 * Private, and bind is its only caller in this class, passing views it has already checked for
 * null.
 */
private RcvItemActionContentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
    @NonNull ImageView ivUrl, @NonNull LinearLayout layMultipleAction,
    @NonNull LinearLayout laySingleAction, @NonNull TextView tvGroupName,
    @NonNull TextView tvItemName, @NonNull TextView tvName, @NonNull TextView tvPlus,
    @NonNull TextView tvTrainTime) {
  this.rootView = rootView;
  this.cardView = cardView;
  this.ivUrl = ivUrl;
  this.layMultipleAction = layMultipleAction;
  this.laySingleAction = laySingleAction;
  this.tvGroupName = tvGroupName;
  this.tvItemName = tvItemName;
  this.tvName = tvName;
  this.tvPlus = tvPlus;
  this.tvTrainTime = tvTrainTime;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RcvItemActionContentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static RcvItemActionContentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params during inflation, but the view is added only when
  // attachToParent is true, which then requires a non-null parent.
  View root = inflater.inflate(R.layout.rcv_item_action_content, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RcvItemActionContentBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // The nine checks run in this order: cardView, ivUrl, layMultipleAction, laySingleAction,
  // tvGroupName, tvItemName, tvName, tvPlus, tvTrainTime. Each success is followed by id being
  // overwritten before the next lookup.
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

    id = R.id.layMultipleAction;
    LinearLayout layMultipleAction = rootView.findViewById(id);
    if (layMultipleAction == null) {
      break missingId;
    }

    id = R.id.laySingleAction;
    LinearLayout laySingleAction = rootView.findViewById(id);
    if (laySingleAction == null) {
      break missingId;
    }

    id = R.id.tvGroupName;
    TextView tvGroupName = rootView.findViewById(id);
    if (tvGroupName == null) {
      break missingId;
    }

    id = R.id.tvItemName;
    TextView tvItemName = rootView.findViewById(id);
    if (tvItemName == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tvPlus;
    TextView tvPlus = rootView.findViewById(id);
    if (tvPlus == null) {
      break missingId;
    }

    id = R.id.tvTrainTime;
    TextView tvTrainTime = rootView.findViewById(id);
    if (tvTrainTime == null) {
      break missingId;
    }

    // Reached only when all nine lookups returned views. The root cast throws ClassCastException
    // if the root is not a LinearLayout.
    return new RcvItemActionContentBinding((LinearLayout) rootView, cardView, ivUrl,
        layMultipleAction, laySingleAction, tvGroupName, tvItemName, tvName, tvPlus, tvTrainTime);
  }
  // For example, a layout without tvPlus passes the first seven checks, breaks at tvPlus with id
  // set to R.id.tvPlus, and the message names it.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
