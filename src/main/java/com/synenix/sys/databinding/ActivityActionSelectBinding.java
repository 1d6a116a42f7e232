/*
 * Binds activity_action_select to the app's ActionLayout and two TextViews under a LinearLayout
 * root. inflate produces the root and bind resolves the three ids in order, returning a binding
 * only when all are found and otherwise throwing for the first absent one.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;
import com.synenix.sys.model.action.widget.ActionLayout;

public final class ActivityActionSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under this id must be an ActionLayout or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ActionLayout actionLayout;

    @NonNull
    public final TextView tvAddSuperGroup;

    @NonNull
    public final TextView tvComplete;

    private ActivityActionSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ActionLayout actionLayout, @NonNull TextView tvAddSuperGroup,
            @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.tvAddSuperGroup = tvAddSuperGroup;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root, not the parent; addView
        // attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.activity_action_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup; a break carries it out of the block to the throw at the
        // end.
        missingId: {
            id = R.id.actionLayout;
            ActionLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.tvAddSuperGroup;
            TextView tvAddSuperGroup = rootView.findViewById(id);
            if (tvAddSuperGroup == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
            return new ActivityActionSelectBinding((LinearLayout) rootView, actionLayout,
                    tvAddSuperGroup, tvComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the resource name, so a layout missing tvComplete fails
        // at bind, not at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
