package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityChooseFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type. In expressions inside this class the simple name
   * refers to the variable, since Java resolves such a name to a variable ahead of a type.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RxButton btnMove;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  /**
   * The empty-data container and its image and text are required at bind time even when the screen
   * keeps them hidden, because lookups ignore visibility.
   */
  @NonNull
  public final LinearLayout layEmptyData;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * Only bind calls this, once all seven children are found.
   */
  private ActivityChooseFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull RxButton btnMove, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyData, @NonNull LinearLayout layEmptyData,
      @NonNull RecyclerView rcv, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.btnMove = btnMove;
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.layEmptyData = layEmptyData;
    this.rcv = rcv;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its layout params are not resolved from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root, while parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_choose_folder, parent, false);
    // parent must be non-null here. The view is added before bind, so it stays attached if bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFolderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The local variable takes the type's own name, so the null check below reads the variable,
      // not the class.
      id = R.id.ProgressBar;
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.btnMove;
      RxButton btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = rootView.findViewById(id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layEmptyData;
      LinearLayout layEmptyData = rootView.findViewById(id);
      if (layEmptyData == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = rootView.findViewById(id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityChooseFolderBinding((LinearLayout) rootView, ProgressBar, btnMove, ivBack,
          ivEmptyData, layEmptyData, rcv, tvEmptyData);
    }
    // Reached only through a break; id holds the lookup that failed, for example R.id.rcv when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
