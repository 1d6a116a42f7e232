/*
 * Wraps a list-item layout made of a LinearLayout root and a single TextView. It is created
 * through inflate or bind, and bind throws a NullPointerException naming tvName if the layout
 * lacks it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class RcvItemActionClassifyBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvName;

private RcvItemActionClassifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
  this.rootView = rootView;
  this.tvName = tvName;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RcvItemActionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static RcvItemActionClassifyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent with attach set to false gives the root the parent's layout params,
  // and adding the view is left to the check below.
  View root = inflater.inflate(R.layout.rcv_item_action_classify, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RcvItemActionClassifyBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.tvName;
    TextView tvName = rootView.findViewById(id);
    if (tvName == null) {
      break missingId;
    }

    // The root cast succeeds only for a LinearLayout root, and other types throw
    // ClassCastException.
    return new RcvItemActionClassifyBinding((LinearLayout) rootView, tvName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
