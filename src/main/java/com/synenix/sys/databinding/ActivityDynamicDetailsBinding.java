/*
 * Binds the activity_dynamic_details layout, whose root is a FrameLayout, to twenty-one child
 * views held in public final fields. inflate builds the tree and passes the root to bind. bind
 * finds each view by ID in a fixed order and builds the instance through the private constructor,
 * or throws NullPointerException naming the first ID it could not find. Fields are set once and
 * never reassigned, so a binding stays tied to the tree it was built from.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.youth.banner.Banner;

public final class ActivityDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * banner is typed as com.youth.banner.Banner, so the element with this ID must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText editMsg;

  /**
   * evaluationContainer has the same FrameLayout type as the root, but it is a separate child
   * looked up by its own ID.
   */
  @NonNull
  public final FrameLayout evaluationContainer;

  @NonNull
  public final ImageView ivAuthorHead;

  /**
   * The four ivHead views are looked up one after another, so if ivHead3 is missing the error
   * names ivHead3 even when ivHead4 is absent too.
   */
  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHead4;

  @NonNull
  public final ImageView ivIsLike;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout layLike;

  @NonNull
  public final RelativeLayout laySendMsg;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLikeAmount;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * vPerch is typed as plain View, so a widget of any type with this ID satisfies the lookup; only
   * its absence fails bind.
   */
  @NonNull
  public final View vPerch;

  /**
   * Parameters follow field order. bind must pass them in this exact order: eight TextViews and
   * seven ImageViews sit next to same-typed neighbours, so swapped arguments would still compile
   * but would wire the wrong views.
   */
  private ActivityDynamicDetailsBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull EditText editMsg, @NonNull FrameLayout evaluationContainer,
      @NonNull ImageView ivAuthorHead, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHead4, @NonNull ImageView ivIsLike,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout layLike,
      @NonNull RelativeLayout laySendMsg, @NonNull TextView tvAuthorName, @NonNull TextView tvComment,
      @NonNull TextView tvCreateDate, @NonNull TextView tvFocus, @NonNull TextView tvIntroduction,
      @NonNull TextView tvLikeAmount, @NonNull TextView tvPage, @NonNull TextView tvTotalAmount,
      @NonNull View vPerch) {
    this.rootView = rootView;
    this.banner = banner;
    this.editMsg = editMsg;
    this.evaluationContainer = evaluationContainer;
    this.ivAuthorHead = ivAuthorHead;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivIsLike = ivIsLike;
    this.ivVideoPlay = ivVideoPlay;
    this.layLike = layLike;
    this.laySendMsg = laySendMsg;
    this.tvAuthorName = tvAuthorName;
    this.tvComment = tvComment;
    this.tvCreateDate = tvCreateDate;
    this.tvFocus = tvFocus;
    this.tvIntroduction = tvIntroduction;
    this.tvLikeAmount = tvLikeAmount;
    this.tvPage = tvPage;
    this.tvTotalAmount = tvTotalAmount;
    this.vPerch = vPerch;
  }

  /**
   * Narrows the return type to FrameLayout to match the layout's root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and attaching is done by addView, so bind receives the
    // inflated root itself; a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails it already names the failing
    // view for the message below.
    int id;
    // Each failed check breaks out of this block, so the return inside runs only after all
    // twenty-one views are found.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.editMsg;
      EditText editMsg = rootView.findViewById(id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.evaluationContainer;
      FrameLayout evaluationContainer = rootView.findViewById(id);
      if (evaluationContainer == null) {
        break missingId;
      }

      id = R.id.ivAuthorHead;
      ImageView ivAuthorHead = rootView.findViewById(id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ImageView ivHead1 = rootView.findViewById(id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ImageView ivHead2 = rootView.findViewById(id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      ImageView ivHead3 = rootView.findViewById(id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.ivHead4;
      ImageView ivHead4 = rootView.findViewById(id);
      if (ivHead4 == null) {
        break missingId;
      }

      id = R.id.ivIsLike;
      ImageView ivIsLike = rootView.findViewById(id);
      if (ivIsLike == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layLike;
      LinearLayout layLike = rootView.findViewById(id);
      if (layLike == null) {
        break missingId;
      }

      id = R.id.laySendMsg;
      RelativeLayout laySendMsg = rootView.findViewById(id);
      if (laySendMsg == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvLikeAmount;
      TextView tvLikeAmount = rootView.findViewById(id);
      if (tvLikeAmount == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.vPerch;
      View vPerch = rootView.findViewById(id);
      if (vPerch == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for instance if bind is given
      // a child view rather than the layout's root.
      return new ActivityDynamicDetailsBinding((FrameLayout) rootView, banner, editMsg,
          evaluationContainer, ivAuthorHead, ivHead1, ivHead2, ivHead3, ivHead4, ivIsLike,
          ivVideoPlay, layLike, laySendMsg, tvAuthorName, tvComment, tvCreateDate, tvFocus,
          tvIntroduction, tvLikeAmount, tvPage, tvTotalAmount, vPerch);
    }
    // Reached only through a break; builds a message such as "Missing required view with ID:
    // com.synenix.sys:id/tvPage" from the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
