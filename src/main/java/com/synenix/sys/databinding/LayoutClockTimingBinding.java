/*
 * Wraps the layout_clock_timing layout, whose root is a single RoundTimeView. bind does no id
 * lookups. It checks the root for null, casts it once per field, and stores the same object as
 * both getRoot's value and timeView.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.view.progress.RoundTimeView;
import com.synenix.sys.R;

public final class LayoutClockTimingBinding implements ViewBinding {
    @NonNull
    private final RoundTimeView rootView;

    @NonNull
    public final RoundTimeView timeView;

    private LayoutClockTimingBinding(@NonNull RoundTimeView rootView, @NonNull RoundTimeView timeView) {
        this.rootView = rootView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public RoundTimeView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClockTimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClockTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false makes the inflater return the layout root, not the parent. When attachToParent is
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_clock_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClockTimingBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass both casts and produce a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a RoundTimeView. timeView and rootView end
        // up as one object.
        RoundTimeView timeView = (RoundTimeView) rootView;

        return new LayoutClockTimingBinding((RoundTimeView) rootView, timeView);
    }
}
