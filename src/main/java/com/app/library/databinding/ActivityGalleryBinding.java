/*
 * Holds typed references to the views of the activity_gallery layout, so callers need no
 * findViewById of their own. Either inflate overload turns the layout into a view tree and passes
 * its root to bind. bind looks up eight child views by id and builds the instance through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, and it only
 * returns a binding when every view is found and the root is a LinearLayout.
 */
package com.app.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.R;
import com.app.library.widget.RxFrameLayout;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor, so they always point at the
   * views found during bind.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RxFrameLayout layFolderType;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final AppCompatRadioButton rdbAllPicture;

  @NonNull
  public final AppCompatRadioButton rdbAllVideo;

  @NonNull
  public final AppCompatRadioButton rdbAllVideoAndPicture;

  @NonNull
  public final AppCompatTextView tvChoose;

  @NonNull
  public final AppCompatTextView tvComplete;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RxFrameLayout layFolderType,
      @NonNull RecyclerView rcv, @NonNull AppCompatRadioButton rdbAllPicture,
      @NonNull AppCompatRadioButton rdbAllVideo,
      @NonNull AppCompatRadioButton rdbAllVideoAndPicture, @NonNull AppCompatTextView tvChoose,
      @NonNull AppCompatTextView tvComplete) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layFolderType = layFolderType;
    this.rcv = rcv;
    this.rdbAllPicture = rdbAllPicture;
    this.rdbAllVideo = rdbAllVideo;
    this.rdbAllVideoAndPicture = rdbAllVideoAndPicture;
    this.tvChoose = tvChoose;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching; the branch below attaches instead. attachToParent true with a null parent fails
    // on parent.addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id. Checks run in the listed order; if both rcv and tvChoose are missing,
    // only rcv is reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layFolderType;
      RxFrameLayout layFolderType = rootView.findViewById(id);
      if (layFolderType == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rdbAllPicture;
      AppCompatRadioButton rdbAllPicture = rootView.findViewById(id);
      if (rdbAllPicture == null) {
        break missingId;
      }

      id = R.id.rdbAllVideo;
      AppCompatRadioButton rdbAllVideo = rootView.findViewById(id);
      if (rdbAllVideo == null) {
        break missingId;
      }

      id = R.id.rdbAllVideoAndPicture;
      AppCompatRadioButton rdbAllVideoAndPicture = rootView.findViewById(id);
      if (rdbAllVideoAndPicture == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      AppCompatTextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the given tree is not a LinearLayout.
      return new ActivityGalleryBinding((LinearLayout) rootView, ivBack, layFolderType, rcv,
          rdbAllPicture, rdbAllVideo, rdbAllVideoAndPicture, tvChoose, tvComplete);
    }
    // Turns the numeric id into its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
