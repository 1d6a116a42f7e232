/*
 * Holds typed references to the views of the layout_action_page layout, so callers reach its list
 * and its name label without repeating id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id and creates the holder, and it can
 * also be called on a tree that already exists. The root must be a LinearLayout that contains a
 * RecyclerView with id rightRcv and a TextView with id tvName.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rightRcv;

    @NonNull
    public final TextView tvName;

    private LayoutActionPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rightRcv,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rightRcv = rightRcv;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. With false,
        // the inflater returns the layout's own root rather than the parent, and bind needs that
        // root.
        View root = inflater.inflate(R.layout.layout_action_page, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionPageBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out leaves id holding the first view
        // not found. rightRcv is checked first, so if both views are missing only rightRcv is
        // reported.
        missingId: {
            id = R.id.rightRcv;
            RecyclerView rightRcv = rootView.findViewById(id);
            if (rightRcv == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the given tree is not a LinearLayout.
            return new LayoutActionPageBinding((LinearLayout) rootView, rightRcv, tvName);
        }
        // getResourceName gives the "package:id/name" form, so a missing label produces "Missing
        // required view with ID: …:id/tvName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
