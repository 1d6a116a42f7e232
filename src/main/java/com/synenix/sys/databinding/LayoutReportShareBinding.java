/*
 * Wraps a report share layout with a LinearLayout root, three LinearLayout children and three
 * TextView children. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind. bind finds the six children in a fixed order and stops at the first one that is absent.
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

public final class LayoutReportShareBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layFriend;

@NonNull
public final LinearLayout layFriendCircle;

@NonNull
public final LinearLayout layPhotoAlbum;

@NonNull
public final TextView tvBack;

@NonNull
public final TextView tvNextPage;

@NonNull
public final TextView tvPreviousPage;

/**
 * Only bind calls this, after confirming that every child was found.
 */
private LayoutReportShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layFriend,
    @NonNull LinearLayout layFriendCircle, @NonNull LinearLayout layPhotoAlbum,
    @NonNull TextView tvBack, @NonNull TextView tvNextPage, @NonNull TextView tvPreviousPage) {
  this.rootView = rootView;
  this.layFriend = layFriend;
  this.layFriendCircle = layFriendCircle;
  this.layPhotoAlbum = layPhotoAlbum;
  this.tvBack = tvBack;
  this.tvNextPage = tvNextPage;
  this.tvPreviousPage = tvPreviousPage;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutReportShareBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as inflating with no parent: the root stays unattached and gets no parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutReportShareBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_report_share, parent, false);
  // A true attachToParent with a null parent fails in addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LayoutReportShareBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Children are checked in declaration order: the three LinearLayouts first, then tvBack,
  // tvNextPage and tvPreviousPage.
  missingId: {
    id = R.id.layFriend;
    LinearLayout layFriend = rootView.findViewById(id);
    if (layFriend == null) {
      break missingId;
    }

    id = R.id.layFriendCircle;
    LinearLayout layFriendCircle = rootView.findViewById(id);
    if (layFriendCircle == null) {
      break missingId;
    }

    id = R.id.layPhotoAlbum;
    LinearLayout layPhotoAlbum = rootView.findViewById(id);
    if (layPhotoAlbum == null) {
      break missingId;
    }

    id = R.id.tvBack;
    TextView tvBack = rootView.findViewById(id);
    if (tvBack == null) {
      break missingId;
    }

    id = R.id.tvNextPage;
    TextView tvNextPage = rootView.findViewById(id);
    if (tvNextPage == null) {
      break missingId;
    }

    id = R.id.tvPreviousPage;
    TextView tvPreviousPage = rootView.findViewById(id);
    if (tvPreviousPage == null) {
      break missingId;
    }

    // The root cast to LinearLayout throws ClassCastException if the layout root is another type.
    // This is reached only after all six lookups succeed.
    return new LayoutReportShareBinding((LinearLayout) rootView, layFriend, layFriendCircle,
        layPhotoAlbum, tvBack, tvNextPage, tvPreviousPage);
  }
  // Only a break gets here. If tvBack and tvNextPage were both absent, id still holds tvBack's id
  // because its check ran first.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
