/*
 * Provides typed access to the action kernel fragment layout. Its root is a NestedScrollView
 * holding a view of the imported WebView class, a note area with an edit icon and text, and two
 * RxTextView actions for edit and delete. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and call bind. Bind checks all six children and builds the
 * instance only when every one of them is present.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxTextView;
import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentActionKernelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field shares its name with its type. In this class, and for the local in bind, the simple
   * name WebView in an expression means the variable, so static members of the web view class need
   * its fully qualified name.
   */
  @NonNull
  public final WebView WebView;

  @NonNull
  public final ImageView ivEditNote;

  @NonNull
  public final RelativeLayout layNote;

  @NonNull
  public final RxTextView tvDeleteAction;

  @NonNull
  public final RxTextView tvEditAction;

  @NonNull
  public final TextView tvNote;

  private FragmentActionKernelBinding(@NonNull NestedScrollView rootView, @NonNull WebView WebView,
      @NonNull ImageView ivEditNote, @NonNull RelativeLayout layNote,
      @NonNull RxTextView tvDeleteAction, @NonNull RxTextView tvEditAction,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.WebView = WebView;
    this.ivEditNote = ivEditNote;
    this.layNote = layNote;
    this.tvDeleteAction = tvDeleteAction;
    this.tvEditAction = tvEditAction;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionKernelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionKernelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_action_kernel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionKernelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    int id;
    missingId: {
      id = R.id.WebView;
      // The lookup is typed by the import. A view with this id from a different web view class
      // would make the assignment throw ClassCastException instead of taking the missing-view
      // path.
      WebView WebView = rootView.findViewById(id);
      if (WebView == null) {
        break missingId;
      }

      id = R.id.ivEditNote;
      ImageView ivEditNote = rootView.findViewById(id);
      if (ivEditNote == null) {
        break missingId;
      }

      id = R.id.layNote;
      RelativeLayout layNote = rootView.findViewById(id);
      if (layNote == null) {
        break missingId;
      }

      id = R.id.tvDeleteAction;
      RxTextView tvDeleteAction = rootView.findViewById(id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = R.id.tvEditAction;
      RxTextView tvEditAction = rootView.findViewById(id);
      if (tvEditAction == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Calling bind on any other root
      // throws, even if all six children are found.
      return new FragmentActionKernelBinding((NestedScrollView) rootView, WebView, ivEditNote,
          layNote, tvDeleteAction, tvEditAction, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
