/*
 * Holds typed references to the views of the activity_push_dynamic layout so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child by id and stops at the first one that is absent. The private constructor runs
 * only after every lookup succeeds, so every public field of an instance is non-null. getRoot
 * returns the LinearLayout root for the caller to display.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityPushDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnPublish;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvContentCount;

  private ActivityPushDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnPublish, @NonNull EditText editContent, @NonNull RecyclerView rcv,
      @NonNull TextView tvContentCount) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.editContent = editContent;
    this.rcv = rcv;
    this.tvContentCount = tvContentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from any container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_push_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the failed lookup, so control reaches the
    // throw only for a missing view. The success path returns from inside the block.
    missingId: {
      id = R.id.btnPublish;
      RxButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPushDynamicBinding((LinearLayout) rootView, btnPublish, editContent, rcv,
          tvContentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
