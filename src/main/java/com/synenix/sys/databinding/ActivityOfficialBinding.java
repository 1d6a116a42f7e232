/*
 * Builds the official screen from R.layout.activity_official under a LinearLayout root. It holds a
 * progress view, a back TextView and a WebView whose type comes from com.tencent.smtt.sdk rather
 * than android.webkit. inflate builds the tree and calls bind, which finds the three views in
 * order and throws, naming the first missing ID, if any is absent.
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

import com.app.library.widget.RxWebProgress;
import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxWebProgress progress;

  @NonNull
  public final TextView tvBack;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, so the view with ID webView must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WebView webView;

  private ActivityOfficialBinding(@NonNull LinearLayout rootView, @NonNull RxWebProgress progress,
      @NonNull TextView tvBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvBack = tvBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's attachToRoot is always false so the layout root is returned. Attaching happens
   * by hand afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is progress, tvBack, webView; id holds whichever failed first.
    missingId: {
      id = R.id.progress;
      RxWebProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOfficialBinding((LinearLayout) rootView, progress, tvBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
