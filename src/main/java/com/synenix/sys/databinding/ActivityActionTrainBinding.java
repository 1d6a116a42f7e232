/*
 * Collects the fourteen views of the activity_action_train layout into final fields, including a
 * RecyclerView and views of the custom RxWatchView, SoftKeyboardLayout and
 * SoftKeyboardSimpleLayout types. inflate builds the layout and hands its root to bind. bind looks
 * each view up by id in a fixed order, jumps to a descriptive exception at the first miss, and
 * otherwise passes all of them to the private constructor. Every field is therefore non-null once
 * an instance exists. The root has to be a LinearLayout, as bind casts it.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxWatchView;
import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.SoftKeyboardLayout;
import com.synenix.sys.model.action.widget.SoftKeyboardSimpleLayout;

public final class ActivityActionTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalised like a type name but is an ordinary field; its spelling follows the layout id
   * R.id.TimeViewContainer.
   */
  @NonNull
  public final FrameLayout TimeViewContainer;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivAddAction;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSlices;

  @NonNull
  public final ImageView ivStartTiming;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RxWatchView rxWatchView;

  @NonNull
  public final SoftKeyboardLayout softKeyboardLayout;

  @NonNull
  public final SoftKeyboardSimpleLayout softKeyboardSimpleLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTotalAction;

  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvTotalRecord;

  /**
   * Receives views already checked by bind; the argument order must match the call in bind, since
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityActionTrainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout TimeViewContainer, @NonNull EditText editName,
      @NonNull ImageView ivAddAction, @NonNull ImageView ivMore, @NonNull ImageView ivSlices,
      @NonNull ImageView ivStartTiming, @NonNull RecyclerView rcv, @NonNull RxWatchView rxWatchView,
      @NonNull SoftKeyboardLayout softKeyboardLayout,
      @NonNull SoftKeyboardSimpleLayout softKeyboardSimpleLayout, @NonNull TextView tvComplete,
      @NonNull TextView tvTotalAction, @NonNull TextView tvTotalCapacity,
      @NonNull TextView tvTotalRecord) {
    this.rootView = rootView;
    this.TimeViewContainer = TimeViewContainer;
    this.editName = editName;
    this.ivAddAction = ivAddAction;
    this.ivMore = ivMore;
    this.ivSlices = ivSlices;
    this.ivStartTiming = ivStartTiming;
    this.rcv = rcv;
    this.rxWatchView = rxWatchView;
    this.softKeyboardLayout = softKeyboardLayout;
    this.softKeyboardSimpleLayout = softKeyboardSimpleLayout;
    this.tvComplete = tvComplete;
    this.tvTotalAction = tvTotalAction;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvTotalRecord = tvTotalRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params from it; attaching is left
    // to the branch below so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_action_train, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; a break leaves this block with id set to the first view
    // not found, skipping the return.
    missingId: {
      id = R.id.TimeViewContainer;
      FrameLayout TimeViewContainer = rootView.findViewById(id);
      if (TimeViewContainer == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ivAddAction;
      ImageView ivAddAction = rootView.findViewById(id);
      if (ivAddAction == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rxWatchView;
      // A view with this id that is not an RxWatchView fails the assignment's cast with
      // ClassCastException rather than taking the missing-id path.
      RxWatchView rxWatchView = rootView.findViewById(id);
      if (rxWatchView == null) {
        break missingId;
      }

      id = R.id.softKeyboardLayout;
      SoftKeyboardLayout softKeyboardLayout = rootView.findViewById(id);
      if (softKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.softKeyboardSimpleLayout;
      SoftKeyboardSimpleLayout softKeyboardSimpleLayout = rootView.findViewById(id);
      if (softKeyboardSimpleLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvTotalAction;
      TextView tvTotalAction = rootView.findViewById(id);
      if (tvTotalAction == null) {
        break missingId;
      }

      id = R.id.tvTotalCapacity;
      TextView tvTotalCapacity = rootView.findViewById(id);
      if (tvTotalCapacity == null) {
        break missingId;
      }

      id = R.id.tvTotalRecord;
      TextView tvTotalRecord = rootView.findViewById(id);
      if (tvTotalRecord == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded; casting the root throws ClassCastException
      // when it is not a LinearLayout.
      return new ActivityActionTrainBinding((LinearLayout) rootView, TimeViewContainer, editName,
          ivAddAction, ivMore, ivSlices, ivStartTiming, rcv, rxWatchView, softKeyboardLayout,
          softKeyboardSimpleLayout, tvComplete, tvTotalAction, tvTotalCapacity, tvTotalRecord);
    }
    // Example: with softKeyboardLayout absent, id still equals R.id.softKeyboardLayout, so the
    // message names that id and the four later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
