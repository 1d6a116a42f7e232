/*
 * Binds a CardView-rooted layout holding three RxButtons, an EditText, a LinearLayout container,
 * two ImageViews and a TextView. inflate builds the tree from the layout resource and hands it to
 * bind. bind resolves all eight ids in a fixed order under the card and constructs the binding
 * only when every lookup succeeds. Fields are final, so a binding keeps pointing at the views from
 * the tree it was bound to.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class LayoutPowerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RxButton btnActionHistory;

  @NonNull
  public final RxButton btnAddAGroup;

  @NonNull
  public final RxButton btnCompleteVal;

  @NonNull
  public final EditText editNote;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout layItemContainer;

  /**
   * This field is an ImageView, as is tvUrl, so TextView methods such as setText do not apply to
   * either.
   */
  @NonNull
  public final ImageView tvFunction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvUrl;

  private LayoutPowerBinding(@NonNull CardView rootView, @NonNull RxButton btnActionHistory,
      @NonNull RxButton btnAddAGroup, @NonNull RxButton btnCompleteVal, @NonNull EditText editNote,
      @NonNull LinearLayout layItemContainer, @NonNull ImageView tvFunction, @NonNull TextView tvName,
      @NonNull ImageView tvUrl) {
    this.rootView = rootView;
    this.btnActionHistory = btnActionHistory;
    this.btnAddAGroup = btnAddAGroup;
    this.btnCompleteVal = btnCompleteVal;
    this.editNote = editNote;
    this.layItemContainer = layItemContainer;
    this.tvFunction = tvFunction;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root type comes from the layout resource, and bind casts it to CardView, so the layout
    // must keep a CardView at its root.
    View root = inflater.inflate(R.layout.layout_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in field order, and the id of the first null result is left in id. For
    // a tree missing both editNote and tvUrl, the error names editNote.
    missingId: {
      id = R.id.btnActionHistory;
      RxButton btnActionHistory = rootView.findViewById(id);
      if (btnActionHistory == null) {
        break missingId;
      }

      id = R.id.btnAddAGroup;
      RxButton btnAddAGroup = rootView.findViewById(id);
      if (btnAddAGroup == null) {
        break missingId;
      }

      id = R.id.btnCompleteVal;
      RxButton btnCompleteVal = rootView.findViewById(id);
      if (btnCompleteVal == null) {
        break missingId;
      }

      id = R.id.editNote;
      EditText editNote = rootView.findViewById(id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.layItemContainer;
      LinearLayout layItemContainer = rootView.findViewById(id);
      if (layItemContainer == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      ImageView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      ImageView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups are non-null, which is what the @NonNull
      // fields rely on.
      return new LayoutPowerBinding((CardView) rootView, btnActionHistory, btnAddAGroup,
          btnCompleteVal, editNote, layItemContainer, tvFunction, tvName, tvUrl);
    }
    // Resolving the name uses the root's Resources, so the message reads as the resource name
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
