/*
 * Holds typed references to the eleven children of the rcv_item_select_action_content layout under
 * a LinearLayout root: an RxButton, a FrameLayout, an ImageView, three LinearLayouts and five
 * TextViews. The inflate overloads create the tree from that layout and pass its root to bind.
 * bind looks up every child by ID in field order and builds the holder only when all of them are
 * found. The fields are final, so a holder describes one tree for its whole life.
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
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class RcvItemSelectActionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RxButton btnActionDetails;

  /**
   * Declared as FrameLayout, so the view with ID cardView may be a FrameLayout or any subclass; a
   * view of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout layActionContainer;

  /**
   * bind requires both layMultipleAction and laySingleAction, so removing either ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layMultipleAction;

  @NonNull
  public final LinearLayout laySingleAction;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so only bind creates instances, after it has found every child.
   */
  private RcvItemSelectActionContentBinding(@NonNull LinearLayout rootView,
      @NonNull RxButton btnActionDetails, @NonNull FrameLayout cardView, @NonNull ImageView ivUrl,
      @NonNull LinearLayout layActionContainer, @NonNull LinearLayout layMultipleAction,
      @NonNull LinearLayout laySingleAction, @NonNull TextView tvGroupName,
      @NonNull TextView tvItemName, @NonNull TextView tvName, @NonNull TextView tvPlus,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.btnActionDetails = btnActionDetails;
    this.cardView = cardView;
    this.ivUrl = ivUrl;
    this.layActionContainer = layActionContainer;
    this.layMultipleAction = layMultipleAction;
    this.laySingleAction = laySingleAction;
    this.tvGroupName = tvGroupName;
    this.tvItemName = tvItemName;
    this.tvName = tvName;
    this.tvPlus = tvPlus;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemSelectActionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemSelectActionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the item's root instead of the parent.
    // Attaching happens by hand below and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rcv_item_select_action_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemSelectActionContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each findViewById means a break leaves it naming the view that failed.
    // With eleven lookups in sequence, only the first missing ID is reported, even if several are
    // absent.
    missingId: {
      id = R.id.btnActionDetails;
      RxButton btnActionDetails = rootView.findViewById(id);
      if (btnActionDetails == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivUrl;
      ImageView ivUrl = rootView.findViewById(id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.layActionContainer;
      LinearLayout layActionContainer = rootView.findViewById(id);
      if (layActionContainer == null) {
        break missingId;
      }

      id = R.id.layMultipleAction;
      LinearLayout layMultipleAction = rootView.findViewById(id);
      if (layMultipleAction == null) {
        break missingId;
      }

      id = R.id.laySingleAction;
      LinearLayout laySingleAction = rootView.findViewById(id);
      if (laySingleAction == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvTrainTime;
      TextView tvTrainTime = rootView.findViewById(id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root class.
      return new RcvItemSelectActionContentBinding((LinearLayout) rootView, btnActionDetails,
          cardView, ivUrl, layActionContainer, layMultipleAction, laySingleAction, tvGroupName,
          tvItemName, tvName, tvPlus, tvTrainTime);
    }
    // Maps the integer ID back to its resource name for the exception message. It reads from the
    // root's Resources, so if the ID is unknown there, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
