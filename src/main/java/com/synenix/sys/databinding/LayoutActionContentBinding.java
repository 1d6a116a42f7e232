/*
 * Binds the layout_action_content layout, whose root is a RecyclerView, as a ViewBinding. Both
 * inflate overloads reach bind, which performs no child lookup and stores the cast root twice,
 * once privately for getRoot and once as the public rcv.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionContentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rcv;

    private LayoutActionContentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcv) {
        this.rootView = rootView;
        this.rcv = rcv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating without attaching keeps the RecyclerView as the returned view; parent, if
        // given, still shapes its layout params, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_action_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is some other view type.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new LayoutActionContentBinding((RecyclerView) rootView, recyclerView);
    }
}
