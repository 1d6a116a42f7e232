/*
 * Wraps one inflated report layout whose root is a LinearLayout, holding typed references to three
 * groups of an image, a count text and a name text, each group inside its own LinearLayout.
 * Callers can inflate the layout through either inflate overload, or pass an existing root view to
 * bind. Both routes end in bind, which looks up every child once and throws with the resource name
 * of the first one that is absent. The references are final, so the binding reflects only the
 * views present when bind ran.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutReportLoveBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivActionUrl1;

@NonNull
public final ImageView ivActionUrl2;

@NonNull
public final ImageView ivActionUrl3;

@NonNull
public final LinearLayout layTop1;

@NonNull
public final LinearLayout layTop2;

@NonNull
public final LinearLayout layTop3;

/**
 * Not a child view: bind assigns the root view itself here, so this field is always the same
 * object that getRoot returns.
 */
@NonNull
public final LinearLayout layTopContainer;

@NonNull
public final TextView tvActionCount1;

@NonNull
public final TextView tvActionCount2;

@NonNull
public final TextView tvActionCount3;

@NonNull
public final TextView tvActionName1;

@NonNull
public final TextView tvActionName2;

@NonNull
public final TextView tvActionName3;

/**
 * Private, so every instance comes from bind, which has already checked that none of these views
 * is null.
 */
private LayoutReportLoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionUrl1,
    @NonNull ImageView ivActionUrl2, @NonNull ImageView ivActionUrl3,
    @NonNull LinearLayout layTop1, @NonNull LinearLayout layTop2, @NonNull LinearLayout layTop3,
    @NonNull LinearLayout layTopContainer, @NonNull TextView tvActionCount1,
    @NonNull TextView tvActionCount2, @NonNull TextView tvActionCount3,
    @NonNull TextView tvActionName1, @NonNull TextView tvActionName2,
    @NonNull TextView tvActionName3) {
  this.rootView = rootView;
  this.ivActionUrl1 = ivActionUrl1;
  this.ivActionUrl2 = ivActionUrl2;
  this.ivActionUrl3 = ivActionUrl3;
  this.layTop1 = layTop1;
  this.layTop2 = layTop2;
  this.layTop3 = layTop3;
  this.layTopContainer = layTopContainer;
  this.tvActionCount1 = tvActionCount1;
  this.tvActionCount2 = tvActionCount2;
  this.tvActionCount3 = tvActionCount3;
  this.tvActionName1 = tvActionName1;
  this.tvActionName2 = tvActionName2;
  this.tvActionName3 = tvActionName3;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReportLoveBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root gets no layout params from a container and stays detached.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReportLoveBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with false lets the inflater give the root the parent's layout params without
  // adding it, and the add happens below only when asked.
  View root = inflater.inflate(R.layout.layout_report_love, parent, false);
  // When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReportLoveBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Every successful path returns inside this block, so the code after it runs only when a break
  // fired, with id still holding the lookup that failed.
  missingId: {
    id = R.id.ivActionUrl_1;
    ImageView ivActionUrl1 = rootView.findViewById(id);
    if (ivActionUrl1 == null) {
      break missingId;
    }

    id = R.id.ivActionUrl_2;
    ImageView ivActionUrl2 = rootView.findViewById(id);
    if (ivActionUrl2 == null) {
      break missingId;
    }

    id = R.id.ivActionUrl_3;
    ImageView ivActionUrl3 = rootView.findViewById(id);
    if (ivActionUrl3 == null) {
      break missingId;
    }

    id = R.id.layTop1;
    LinearLayout layTop1 = rootView.findViewById(id);
    if (layTop1 == null) {
      break missingId;
    }

    id = R.id.layTop2;
    LinearLayout layTop2 = rootView.findViewById(id);
    if (layTop2 == null) {
      break missingId;
    }

    id = R.id.layTop3;
    LinearLayout layTop3 = rootView.findViewById(id);
    if (layTop3 == null) {
      break missingId;
    }

    // No lookup is done here because the root is reused, so it cannot be missing. A root that is
    // not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout layTopContainer = (LinearLayout) rootView;

    id = R.id.tvActionCount_1;
    TextView tvActionCount1 = rootView.findViewById(id);
    if (tvActionCount1 == null) {
      break missingId;
    }

    id = R.id.tvActionCount_2;
    TextView tvActionCount2 = rootView.findViewById(id);
    if (tvActionCount2 == null) {
      break missingId;
    }

    id = R.id.tvActionCount_3;
    TextView tvActionCount3 = rootView.findViewById(id);
    if (tvActionCount3 == null) {
      break missingId;
    }

    id = R.id.tvActionName_1;
    TextView tvActionName1 = rootView.findViewById(id);
    if (tvActionName1 == null) {
      break missingId;
    }

    id = R.id.tvActionName_2;
    TextView tvActionName2 = rootView.findViewById(id);
    if (tvActionName2 == null) {
      break missingId;
    }

    id = R.id.tvActionName_3;
    TextView tvActionName3 = rootView.findViewById(id);
    if (tvActionName3 == null) {
      break missingId;
    }

    return new LayoutReportLoveBinding((LinearLayout) rootView, ivActionUrl1, ivActionUrl2,
        ivActionUrl3, layTop1, layTop2, layTop3, layTopContainer, tvActionCount1, tvActionCount2,
        tvActionCount3, tvActionName1, tvActionName2, tvActionName3);
  }
  // Lookups run in field order, so only the first absent view is reported. For example, if
  // tvActionCount_2 and tvActionName_1 are both missing, the break at tvActionCount_2 leaves id on
  // that view and the message names it.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
