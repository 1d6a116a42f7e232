/*
 * Binds the activity_replace_action layout: a LinearLayout root with a RecyclerView, an RxButton
 * and a TextView. The inflate overloads build the tree and pass it to bind. bind resolves the
 * three children by id and throws a NullPointerException naming the first one absent. Only a
 * complete set reaches the constructor.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityReplaceActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Typed as RxButton, so the element with this id in the layout must be of that class.
   */
  @NonNull
  public final RxButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityReplaceActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull RxButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_replace_action, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips every later lookup; for example, a missing rcv reports rcv even if tvConfirm
    // is also absent.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // The generic findViewById casts to RxButton on assignment. If the element has another
      // class, this line throws ClassCastException rather than taking the missing-view path.
      RxButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityReplaceActionBinding((LinearLayout) rootView, rcv, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
