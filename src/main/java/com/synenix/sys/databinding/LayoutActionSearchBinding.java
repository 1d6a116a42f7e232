/*
 * Gives typed access to the views of the layout_action_search layout: a text input and three image
 * views. An inflate overload creates the tree and hands its root to bind. bind looks up the four
 * children in a fixed order and creates the holder only when every one of them is found. A lookup
 * that comes back empty ends the search at once, and the error message names that view's resource
 * id. The root must be a LinearLayout.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final ImageView ivAddAction;

    @NonNull
    public final ImageView ivBackKey;

    @NonNull
    public final ImageView ivSearch;

    private LayoutActionSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
                                      @NonNull ImageView ivAddAction, @NonNull ImageView ivBackKey,
                                      @NonNull ImageView ivSearch) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.ivAddAction = ivAddAction;
        this.ivBackKey = ivBackKey;
        this.ivSearch = ivSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false stops the inflater from attaching, so it returns the layout root, not the parent.
        // The parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_action_search, parent, false);
        // parent must be non-null here, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order editSearch, ivAddAction, ivBackKey, ivSearch. If ivBackKey and
        // ivSearch are both absent, id still holds R.id.ivBackKey when the block is left, and only
        // that id is reported.
        missingId: {
            id = R.id.editSearch;
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.ivAddAction;
            // The typed result of findViewById is cast when it is assigned. A view with this id
            // that is not an ImageView throws ClassCastException rather than being reported as
            // missing.
            ImageView ivAddAction = rootView.findViewById(id);
            if (ivAddAction == null) {
                break missingId;
            }

            id = R.id.ivBackKey;
            ImageView ivBackKey = rootView.findViewById(id);
            if (ivBackKey == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            return new LayoutActionSearchBinding((LinearLayout) rootView, editSearch, ivAddAction,
                    ivBackKey, ivSearch);
        }
        // The numeric id that broke the block is turned into its resource name, so the exception
        // text points at the layout entry rather than at a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
