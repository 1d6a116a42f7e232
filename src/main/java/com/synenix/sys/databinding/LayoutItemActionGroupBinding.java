/*
 * Wraps one inflated copy of the layout_item_action_group layout: a FrameLayout root plus typed
 * references to its 15 named views. Either inflate overload inflates the layout and passes the
 * root to bind. Bind looks up every view by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws and names the first missing id. Each of these view names
 * also exists in the item-action binding, which adds btnSetTime and the aerobic-action, timing,
 * tip, radio and body-weight views; the shared names resolve through the same R.id constants.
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
import com.app.library.widget.RxSegmentLine;
import com.synenix.sys.R;

public final class LayoutItemActionGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed root to FrameLayout, so a root of another type
     * fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RxSegmentLine SegmentLine;

    @NonNull
    public final RxButton btnActionHistory;

    @NonNull
    public final RxButton btnAddAGroup;

    @NonNull
    public final RxButton btnCountDetail;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final LinearLayout layBottomBox;

    @NonNull
    public final LinearLayout layItemContainer;

    @NonNull
    public final LinearLayout layItemView;

    @NonNull
    public final LinearLayout layNote;

    @NonNull
    public final TextView tvChildCount;

    /**
     * Held as an ImageView despite its prefix, so text setters are not available on it.
     */
    @NonNull
    public final ImageView tvFunction;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTopNote;

    @NonNull
    public final TextView tvTrainingNote;

    @NonNull
    public final View vNoteLine;

    /**
     * Private, so every instance comes from bind after all 15 views were found non-null.
     */
    private LayoutItemActionGroupBinding(@NonNull FrameLayout rootView,
            @NonNull RxSegmentLine SegmentLine, @NonNull RxButton btnActionHistory,
            @NonNull RxButton btnAddAGroup, @NonNull RxButton btnCountDetail,
            @NonNull ImageView ivUrl, @NonNull LinearLayout layBottomBox,
            @NonNull LinearLayout layItemContainer, @NonNull LinearLayout layItemView,
            @NonNull LinearLayout layNote, @NonNull TextView tvChildCount,
            @NonNull ImageView tvFunction, @NonNull TextView tvName, @NonNull TextView tvTopNote,
            @NonNull TextView tvTrainingNote, @NonNull View vNoteLine) {
        this.rootView = rootView;
        this.SegmentLine = SegmentLine;
        this.btnActionHistory = btnActionHistory;
        this.btnAddAGroup = btnAddAGroup;
        this.btnCountDetail = btnCountDetail;
        this.ivUrl = ivUrl;
        this.layBottomBox = layBottomBox;
        this.layItemContainer = layItemContainer;
        this.layItemView = layItemView;
        this.layNote = layNote;
        this.tvChildCount = tvChildCount;
        this.tvFunction = tvFunction;
        this.tvName = tvName;
        this.tvTopNote = tvTopNote;
        this.tvTrainingNote = tvTrainingNote;
        this.vNoteLine = vNoteLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutItemActionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false makes the inflater apply parent-compatible layout
        // parameters and return the layout's own root, not parent; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.layout_item_action_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemActionGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // Any failed lookup breaks out here with id left at that lookup. For example, if ivUrl is
        // missing, id stays R.id.ivUrl and the thrown message carries its resource name.
        missingId: {
            id = R.id.SegmentLine;
            // If a view has this id but a different class, the cast throws ClassCastException
            // rather than reaching the missing-view message.
            RxSegmentLine SegmentLine = (RxSegmentLine) rootView.findViewById(id);
            if (SegmentLine == null) {
                break missingId;
            }

            id = R.id.btnActionHistory;
            RxButton btnActionHistory = (RxButton) rootView.findViewById(id);
            if (btnActionHistory == null) {
                break missingId;
            }

            id = R.id.btnAddAGroup;
            RxButton btnAddAGroup = (RxButton) rootView.findViewById(id);
            if (btnAddAGroup == null) {
                break missingId;
            }

            id = R.id.btnCountDetail;
            RxButton btnCountDetail = (RxButton) rootView.findViewById(id);
            if (btnCountDetail == null) {
                break missingId;
            }

            id = R.id.ivUrl;
            ImageView ivUrl = (ImageView) rootView.findViewById(id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.layBottomBox;
            LinearLayout layBottomBox = (LinearLayout) rootView.findViewById(id);
            if (layBottomBox == null) {
                break missingId;
            }

            id = R.id.layItemContainer;
            LinearLayout layItemContainer = (LinearLayout) rootView.findViewById(id);
            if (layItemContainer == null) {
                break missingId;
            }

            id = R.id.layItemView;
            LinearLayout layItemView = (LinearLayout) rootView.findViewById(id);
            if (layItemView == null) {
                break missingId;
            }

            id = R.id.layNote;
            LinearLayout layNote = (LinearLayout) rootView.findViewById(id);
            if (layNote == null) {
                break missingId;
            }

            id = R.id.tvChildCount;
            TextView tvChildCount = (TextView) rootView.findViewById(id);
            if (tvChildCount == null) {
                break missingId;
            }

            id = R.id.tvFunction;
            ImageView tvFunction = (ImageView) rootView.findViewById(id);
            if (tvFunction == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTopNote;
            TextView tvTopNote = (TextView) rootView.findViewById(id);
            if (tvTopNote == null) {
                break missingId;
            }

            id = R.id.tvTrainingNote;
            TextView tvTrainingNote = (TextView) rootView.findViewById(id);
            if (tvTrainingNote == null) {
                break missingId;
            }

            id = R.id.vNoteLine;
            // There is no cast, so a view of any type with this id passes.
            View vNoteLine = rootView.findViewById(id);
            if (vNoteLine == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child lookup has succeeded.
            return new LayoutItemActionGroupBinding((FrameLayout) rootView, SegmentLine,
                    btnActionHistory, btnAddAGroup, btnCountDetail, ivUrl, layBottomBox,
                    layItemContainer, layItemView, layNote, tvChildCount, tvFunction, tvName,
                    tvTopNote, tvTrainingNote, vNoteLine);
        }
        // The numeric id is converted to its package:type/name text so the failure message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
