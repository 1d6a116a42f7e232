/*
 * Wraps the layout_clock_timer_status layout, whose root is a CircleTimeView and is the only view
 * the binding exposes. inflate creates the tree and passes it to bind. bind does not search for
 * children: it checks the root for null, casts it, and stores the same object as both rootView and
 * timeView.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.progress.CircleTimeView;
import com.synenix.sys.R;

public final class LayoutClockTimerStatusBinding implements ViewBinding {
    @NonNull
    private final CircleTimeView rootView;

    @NonNull
    public final CircleTimeView timeView;

    private LayoutClockTimerStatusBinding(@NonNull CircleTimeView rootView,
                                          @NonNull CircleTimeView timeView) {
        this.rootView = rootView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public CircleTimeView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClockTimerStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClockTimerStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching happens afterwards so that bind
        // receives the layout root.
        View root = inflater.inflate(R.layout.layout_clock_timer_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClockTimerStatusBinding bind(@NonNull View rootView) {
        // Stops a null root early, because casting null does not fail and would otherwise leave
        // both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // timeView is the root itself, so this cast throws ClassCastException if the layout root
        // is any other view type.
        CircleTimeView timeView = (CircleTimeView) rootView;

        return new LayoutClockTimerStatusBinding((CircleTimeView) rootView, timeView);
    }
}
