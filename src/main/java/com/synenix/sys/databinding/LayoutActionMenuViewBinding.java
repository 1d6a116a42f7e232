/*
 * Binds layout_action_menu_view, whose root is a RecyclerView, as a ViewBinding. Both inflate
 * overloads end in bind, which casts that root and stores the same object as the private root and
 * the public leftRcv, with no lookup by id.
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

public final class LayoutActionMenuViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView leftRcv;

    private LayoutActionMenuViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView leftRcv) {
        this.rootView = rootView;
        this.leftRcv = leftRcv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated detached so the RecyclerView comes back rather than the parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_action_menu_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionMenuViewBinding bind(@NonNull View rootView) {
        // Reached only if a null gets past the annotation; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new LayoutActionMenuViewBinding((RecyclerView) rootView, recyclerView);
    }
}
