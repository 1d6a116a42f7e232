/*
 * Binds the activity_action_edit layout to eleven typed views under a LinearLayout root. These are
 * an EditText, two ImageViews, a RelativeLayout, a RecyclerView, four TextViews, and two custom
 * views, SoftKeyboardLayout and SoftKeyboardSimpleLayout, from the app's action.widget package.
 * inflate produces the root and bind resolves each id in turn, so the layout and this class must
 * agree on every id and view type. Nothing here configures the views; filling the RecyclerView or
 * wiring clicks must be done by the code holding the binding.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.SoftKeyboardLayout;
import com.synenix.sys.model.action.widget.SoftKeyboardSimpleLayout;

public final class ActivityActionEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editName;

    @NonNull
    public final ImageView ivAddAction;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout layBottomBox;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final SoftKeyboardLayout softKeyboardLayout;

    @NonNull
    public final SoftKeyboardSimpleLayout softKeyboardSimpleLayout;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTotalAction;

    @NonNull
    public final TextView tvTotalCapacity;

    @NonNull
    public final TextView tvTotalRecord;

    /**
     * Called only from bind, with views already checked against null; the parameter order mirrors
     * the lookup order there.
     */
    private ActivityActionEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
            @NonNull ImageView ivAddAction, @NonNull ImageView ivClose,
            @NonNull RelativeLayout layBottomBox, @NonNull RecyclerView rcv,
            @NonNull SoftKeyboardLayout softKeyboardLayout,
            @NonNull SoftKeyboardSimpleLayout softKeyboardSimpleLayout, @NonNull TextView tvSave,
            @NonNull TextView tvTotalAction, @NonNull TextView tvTotalCapacity,
            @NonNull TextView tvTotalRecord) {
        this.rootView = rootView;
        this.editName = editName;
        this.ivAddAction = ivAddAction;
        this.ivClose = ivClose;
        this.layBottomBox = layBottomBox;
        this.rcv = rcv;
        this.softKeyboardLayout = softKeyboardLayout;
        this.softKeyboardSimpleLayout = softKeyboardSimpleLayout;
        this.tvSave = tvSave;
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
    public static ActivityActionEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, is used only so the root gets matching LayoutParams.
        // attachToRoot stays false, so the call returns the layout root itself.
        View root = inflater.inflate(R.layout.activity_action_edit, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so a null parent with attachToParent true throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionEditBinding bind(@NonNull View rootView) {
        int id;
        // Eleven sequential lookups share one id variable. Breaking out of this block skips the
        // constructor and lands on the message code below, with id set to the view that was not
        // found.
        missingId: {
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

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layBottomBox;
            RelativeLayout layBottomBox = rootView.findViewById(id);
            if (layBottomBox == null) {
                break missingId;
            }

            id = R.id.rcv;
            // Only the RecyclerView instance is found here; this class sets no adapter or layout
            // manager on it.
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.softKeyboardLayout;
            SoftKeyboardLayout softKeyboardLayout = rootView.findViewById(id);
            if (softKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.softKeyboardSimpleLayout;
            // Both soft keyboard containers are required; a layout holding only one of them fails
            // at this step or the previous one.
            SoftKeyboardSimpleLayout softKeyboardSimpleLayout = rootView.findViewById(id);
            if (softKeyboardSimpleLayout == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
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

            // The root is cast rather than looked up, so the layout's top element must itself be a
            // LinearLayout.
            return new ActivityActionEditBinding((LinearLayout) rootView, editName, ivAddAction,
                    ivClose, layBottomBox, rcv, softKeyboardLayout, softKeyboardSimpleLayout,
                    tvSave, tvTotalAction, tvTotalCapacity, tvTotalRecord);
        }
        // Builds a readable name for the missing id, such as "com.synenix.sys:id/tvSave",
        // before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
