/*
 * Holds typed references to the views of the title_bar layout: a LinearLayout root with a
 * status-bar spacer, left and right buttons, a title text and a divider line. Both inflate
 * overloads inflate the layout without attaching it and then hand the root to bind. bind looks up
 * each child by id and builds the binding through the private constructor, so every public field
 * is set once and never null.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final AppCompatButton titleBarLeft;

  @NonNull
  public final AppCompatButton titleBarRight;

  @NonNull
  public final AppCompatTextView titleBarTitle;

  @NonNull
  public final View viewStatusBar;

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull AppCompatButton titleBarLeft, @NonNull AppCompatButton titleBarRight,
      @NonNull AppCompatTextView titleBarTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarTitle = titleBarTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the new root, so the
    // root is always inflated unattached and added by hand, and bind receives the title bar root
    // itself.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id
    // holding that view's id, and its resource name goes into the exception. The root must be a
    // LinearLayout for the final cast.
    missingId: {
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.title_bar_left;
      AppCompatButton titleBarLeft = rootView.findViewById(id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      AppCompatButton titleBarRight = rootView.findViewById(id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      AppCompatTextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new TitleBarBinding((LinearLayout) rootView, divideLine, titleBarLeft, titleBarRight,
          titleBarTitle, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
