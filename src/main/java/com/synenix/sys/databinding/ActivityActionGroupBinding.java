/*
 * Binds activity_action_group to five views under a LinearLayout root: a custom ActionLayout from
 * the app's action.widget package, a top LinearLayout, a RecyclerView and two TextViews. Either
 * inflate overload hands its root to bind. bind finds each id in order and either builds the
 * binding through the private constructor or throws for the first id not found.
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
import com.synenix.sys.model.action.widget.ActionLayout;

public final class ActivityActionGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own ActionLayout, so bind requires the view with this id to be that class
     * or a subclass.
     */
    @NonNull
    public final ActionLayout actionLayout;

    @NonNull
    public final LinearLayout layTopView;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvGroup;

    private ActivityActionGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ActionLayout actionLayout, @NonNull LinearLayout layTopView,
            @NonNull RecyclerView rcv, @NonNull TextView tvBack, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.layTopView = layTopView;
        this.rcv = rcv;
        this.tvBack = tvBack;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes LayoutParams here; with attachToRoot false, the returned
        // view is the layout root, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_action_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionGroupBinding bind(@NonNull View rootView) {
        int id;
        // A break anywhere in this block skips the return and reaches the throw, with id naming
        // the first missing view in field order.
        missingId: {
            id = R.id.actionLayout;
            ActionLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.layTopView;
            LinearLayout layTopView = rootView.findViewById(id);
            if (layTopView == null) {
                break missingId;
            }

            id = R.id.rcv;
            // bind only locates the RecyclerView; no adapter is set on it here.
            RecyclerView rcv = rootView.findViewById(id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvGroup;
            TextView tvGroup = rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            // The root cast means the layout's outer element must be a LinearLayout.
            return new ActivityActionGroupBinding((LinearLayout) rootView, actionLayout, layTopView,
                    rcv, tvBack, tvGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
