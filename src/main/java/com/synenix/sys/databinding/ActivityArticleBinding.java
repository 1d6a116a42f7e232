/*
 * Keeps direct references to the views of the article screen so callers skip repeated lookups.
 * Either inflate overload builds the tree from R.layout.activity_article and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves each child once,
 * and the private constructor stores the results in final fields, so the references never change
 * afterwards. The root must be a FrameLayout that holds every listed ID, or bind throws.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout laySubtitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleDescribe;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances only come from bind after each view has passed its null check.
   */
  private ActivityArticleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUrl, @NonNull LinearLayout layContent,
      @NonNull LinearLayout laySubtitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleDescribe,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUrl = ivUrl;
    this.layContent = layContent;
    this.laySubtitle = laySubtitle;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleDescribe = tvSubtitleDescribe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true inflate would return the parent and bind
    // would search and cast the wrong view. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id still holds the ID just tried, so the error names the view that failed; if
    // ivUrl is absent, id is R.id.ivUrl when control leaves the block.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.laySubtitle;
      LinearLayout laySubtitle = rootView.findViewById(id);
      if (laySubtitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDescribe;
      TextView tvSubtitleDescribe = rootView.findViewById(id);
      if (tvSubtitleDescribe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityArticleBinding((FrameLayout) rootView, ivBack, ivUrl, layContent,
          laySubtitle, scrollView, tvSubtitle, tvSubtitleDescribe, webView);
    }
    // getResourceName gives a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
