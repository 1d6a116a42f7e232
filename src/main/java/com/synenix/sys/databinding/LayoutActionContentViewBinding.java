/*
 * Binds layout_action_content_view, a FrameLayout holding two RecyclerViews exposed as leftRcv and
 * rightRcv. The inflate overloads pass the inflated root to bind, which looks each list up by id
 * and, on the first failure, leaves a labeled block to throw an exception naming that id. Success
 * on both lookups is the only path to construction.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionContentViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView leftRcv;

    @NonNull
    public final RecyclerView rightRcv;

    private LayoutActionContentViewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView leftRcv, @NonNull RecyclerView rightRcv) {
        this.rootView = rootView;
        this.leftRcv = leftRcv;
        this.rightRcv = rightRcv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionContentViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Left unattached so the FrameLayout itself comes back; a caller passing attachToParent
        // true must supply a parent.
        View root = inflater.inflate(R.layout.layout_action_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionContentViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out skips the return; id then holds whichever of the two ids came back null,
        // and leftRcv's if both are absent, since it is checked first.
        missingId:
        {
            id = R.id.leftRcv;
            RecyclerView leftRcv = rootView.findViewById(id);
            if (leftRcv == null) {
                break missingId;
            }

            id = R.id.rightRcv;
            RecyclerView rightRcv = rootView.findViewById(id);
            if (rightRcv == null) {
                break missingId;
            }

            // The FrameLayout cast is deferred until both children are found, so a wrong root type
            // surfaces as ClassCastException only in that case.
            return new LayoutActionContentViewBinding((FrameLayout) rootView, leftRcv, rightRcv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
