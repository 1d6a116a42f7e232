/*
 * Wraps the layout_clock_timer layout, whose root is itself a CircleTimeView. bind therefore
 * searches for no children. It casts the root and stores that one object both as the root and as
 * timeView, so the two fields always refer to the same view.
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

public final class LayoutClockTimerBinding implements ViewBinding {
    @NonNull
    private final CircleTimeView rootView;

    @NonNull
    public final CircleTimeView timeView;

    private LayoutClockTimerBinding(@NonNull CircleTimeView rootView, @NonNull CircleTimeView timeView) {
        this.rootView = rootView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public CircleTimeView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClockTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClockTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout root is returned rather than the parent, because false keeps the inflater
        // from attaching. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_clock_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClockTimerBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the casts below and produce a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CircleTimeView. The same reference is
        // used for both fields.
        CircleTimeView timeView = (CircleTimeView) rootView;

        return new LayoutClockTimerBinding((CircleTimeView) rootView, timeView);
    }
}
