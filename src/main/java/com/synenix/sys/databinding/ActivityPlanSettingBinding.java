/*
 * Wraps the plan-setting layout so its six child views, including a RecyclerView inside a
 * NestedScrollView layout, are reachable through typed final fields. Callers either inflate the
 * tree with one of the two inflate overloads or pass an existing tree to bind. bind confirms every
 * id is present before constructing the binding, and throws with the first missing id's resource
 * name otherwise. getRoot returns the LinearLayout root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ActivityPlanSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Declared as RxButton despite its tv prefix; the lookup in bind expects that class at this
     * id.
     */
    @NonNull
    public final RxButton tvCompleteSet;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vPerch;

    private ActivityPlanSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rcv, @NonNull NestedScrollView scrollView,
            @NonNull RxButton tvCompleteSet, @NonNull TextView tvTitle, @NonNull View vPerch) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rcv = rcv;
        this.scrollView = scrollView;
        this.tvCompleteSet = tvCompleteSet;
        this.tvTitle = tvTitle;
        this.vPerch = vPerch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is passed false so that only layout parameters come from parent; the root is
     * attached afterwards only when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_plan_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the cast at the end, and all six ids must be found under
     * it or on it.
     */
    @NonNull
    public static ActivityPlanSettingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out here with id still holding the failed value, skipping
        // construction.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvCompleteSet;
            RxButton tvCompleteSet = rootView.findViewById(id);
            if (tvCompleteSet == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vPerch;
            View vPerch = rootView.findViewById(id);
            if (vPerch == null) {
                break missingId;
            }

            // Reached only when ivBack, rcv, scrollView, tvCompleteSet, tvTitle and vPerch were
            // all found.
            return new ActivityPlanSettingBinding((LinearLayout) rootView, ivBack, rcv, scrollView,
                    tvCompleteSet, tvTitle, vPerch);
        }
        // Reports the first missing view by name, for example package:id/rcv when ivBack was found
        // but rcv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
