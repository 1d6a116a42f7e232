/*
 * Binds the activity_video_training layout: a LinearLayout root and nineteen child views, among
 * them a player, a seek bar, a loading view, a RecyclerView and several labels and icons. inflate
 * creates the root and can attach it to a parent, then hands it to bind. bind looks up each child
 * by id in a fixed order and builds the instance through the private constructor only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id, so a
 * returned binding never has a null field.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxWatchView;
import com.app.player.widget.PlayView;
import com.app.player.widget.progress.CircleLoadingView;
import com.app.player.widget.progress.DragSeekBar;
import com.synenix.sys.R;

public final class ActivityVideoTrainingBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field names LoadingView and PlayView match the ids R.id.LoadingView and
   * R.id.PlayView used in bind.
   */
  @NonNull
  public final CircleLoadingView LoadingView;

  /**
   * This field has the same name as its type; where a simple name could mean either, Java picks
   * the field, so static members of the PlayView class may need the fully qualified class name
   * inside this class.
   */
  @NonNull
  public final PlayView PlayView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final ImageView ivLandscape;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSlices;

  @NonNull
  public final ImageView ivStartTiming;

  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxWatchView rxWatchView;

  @NonNull
  public final DragSeekBar seekBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityVideoTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleLoadingView LoadingView, @NonNull PlayView PlayView,
      @NonNull ImageView ivEmptyData, @NonNull ImageView ivLandscape, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSlices, @NonNull ImageView ivStartTiming,
      @NonNull LinearLayout layEmptyData, @NonNull LinearLayout layTime, @NonNull RecyclerView rcv,
      @NonNull RxWatchView rxWatchView, @NonNull DragSeekBar seekBar, @NonNull TextView tvComplete,
      @NonNull TextView tvCount, @NonNull TextView tvEmptyData, @NonNull TextView tvEndTime,
      @NonNull TextView tvName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.PlayView = PlayView;
    this.ivEmptyData = ivEmptyData;
    this.ivLandscape = ivLandscape;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSlices = ivSlices;
    this.ivStartTiming = ivStartTiming;
    this.layEmptyData = layEmptyData;
    this.layTime = layTime;
    this.rcv = rcv;
    this.rxWatchView = rxWatchView;
    this.seekBar = seekBar;
    this.tvComplete = tvComplete;
    this.tvCount = tvCount;
    this.tvEmptyData = tvEmptyData;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout parameters from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-typed layout parameters
    // and returns the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_video_training, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it still holds the id whose view was
      // missing; the checks stop at the first absent view in this order.
      id = R.id.LoadingView;
      CircleLoadingView LoadingView = rootView.findViewById(id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id.PlayView;
      // The first PlayView is in a type position and the second declares the local variable, so
      // the declaration compiles despite the shared name.
      PlayView PlayView = rootView.findViewById(id);
      if (PlayView == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.ivLandscape;
      ImageView ivLandscape = rootView.findViewById(id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSlices;
      ImageView ivSlices = rootView.findViewById(id);
      if (ivSlices == null) {
        break missingId;
      }

      id = R.id.ivStartTiming;
      ImageView ivStartTiming = rootView.findViewById(id);
      if (ivStartTiming == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.layTime;
      LinearLayout layTime = rootView.findViewById(id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rxWatchView;
      RxWatchView rxWatchView = rootView.findViewById(id);
      if (rxWatchView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      DragSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityVideoTrainingBinding((LinearLayout) rootView, LoadingView, PlayView,
          ivEmptyData, ivLandscape, ivMore, ivPlay, ivSlices, ivStartTiming, layEmptyData, layTime,
          rcv, rxWatchView, seekBar, tvComplete, tvCount, tvEmptyData, tvEndTime, tvName,
          tvStartTime);
    }
    // The full package:type/entry name is used, so for example an absent rcv view yields a message
    // ending in ":id/rcv" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
