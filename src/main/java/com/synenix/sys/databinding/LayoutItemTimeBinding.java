/*
 * Binds the layout_item_time layout, whose root is a LinearLayout, to its eight named child views,
 * including the custom NoLayout and NoTextView types. Either inflate overload creates the tree and
 * calls bind. Bind finds each view by id in order and constructs the binding only when all eight
 * exist; otherwise it throws with the first missing id's resource name. Unlike the item-action
 * bindings, getRoot here returns a LinearLayout, and bind casts the passed root to that type.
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
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.textview.NoTextView;

public final class LayoutItemTimeBinding implements ViewBinding {
    /**
     * bind casts the incoming root to LinearLayout, so a layout with a different root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RxButton btnManualRecord;

    @NonNull
    public final RxButton btnReset;

    @NonNull
    public final RxButton btnStartCountdown;

    @NonNull
    public final ImageView ivDeleteGroup;

    /**
     * Typed as NoLayout; a view of any other class carrying this id fails the cast in bind.
     */
    @NonNull
    public final NoLayout layNo;

    @NonNull
    public final LinearLayout layRecord;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final NoTextView tvNo;

    private LayoutItemTimeBinding(@NonNull LinearLayout rootView, @NonNull RxButton btnManualRecord,
            @NonNull RxButton btnReset, @NonNull RxButton btnStartCountdown,
            @NonNull ImageView ivDeleteGroup, @NonNull NoLayout layNo,
            @NonNull LinearLayout layRecord, @NonNull TextView tvDuration,
            @NonNull NoTextView tvNo) {
        this.rootView = rootView;
        this.btnManualRecord = btnManualRecord;
        this.btnReset = btnReset;
        this.btnStartCountdown = btnStartCountdown;
        this.ivDeleteGroup = ivDeleteGroup;
        this.layNo = layNo;
        this.layRecord = layRecord;
        this.tvDuration = tvDuration;
        this.tvNo = tvNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static LayoutItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater fit the root's layout parameters to
        // parent while still returning the inflated root itself.
        View root = inflater.inflate(R.layout.layout_item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // A failed lookup exits this block with id still set to that lookup. For example, a
        // missing btnReset leaves id at R.id.btnReset, and btnStartCountdown and the later lookups
        // are never tried.
        missingId: {
            id = R.id.btnManualRecord;
            RxButton btnManualRecord = (RxButton) rootView.findViewById(id);
            if (btnManualRecord == null) {
                break missingId;
            }

            id = R.id.btnReset;
            RxButton btnReset = (RxButton) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnStartCountdown;
            RxButton btnStartCountdown = (RxButton) rootView.findViewById(id);
            if (btnStartCountdown == null) {
                break missingId;
            }

            id = R.id.ivDeleteGroup;
            ImageView ivDeleteGroup = (ImageView) rootView.findViewById(id);
            if (ivDeleteGroup == null) {
                break missingId;
            }

            id = R.id.layNo;
            // This cast, like the one for NoTextView below, requires the exact custom type or a
            // subclass of it.
            NoLayout layNo = (NoLayout) rootView.findViewById(id);
            if (layNo == null) {
                break missingId;
            }

            id = R.id.layRecord;
            LinearLayout layRecord = (LinearLayout) rootView.findViewById(id);
            if (layRecord == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvNo;
            NoTextView tvNo = (NoTextView) rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so no constructor argument is null.
            return new LayoutItemTimeBinding((LinearLayout) rootView, btnManualRecord, btnReset,
                    btnStartCountdown, ivDeleteGroup, layNo, layRecord, tvDuration, tvNo);
        }
        // The numeric id becomes its package:type/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
