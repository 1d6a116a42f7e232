/*
 * Binds layout_action_group, a LinearLayout root with a CardView and two TextViews under it.
 * Either inflate overload inflates the layout and hands it to bind, which resolves the three
 * children in the order cardView, tvGroupName, tvItemName, stopping at the first one absent and
 * throwing a NullPointerException whose message carries that view's resource name.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvItemName;

    /**
     * Only bind calls this, after checking that no view argument is null.
     */
    private LayoutActionGroupBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull TextView tvGroupName, @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvGroupName = tvGroupName;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated detached so the LinearLayout is what bind receives; addView below then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_action_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On a break, control reaches the lines after this block with id still set to the failed
        // lookup; for instance a missing tvItemName yields a message ending in its resource name,
        // cardView and tvGroupName having already been found.
        missingId:
        {
            id = R.id.cardView;
            // A view with this id that is not a CardView throws ClassCastException at this
            // assignment, and a null rootView throws a bare NullPointerException here.
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            return new LayoutActionGroupBinding((LinearLayout) rootView, cardView, tvGroupName,
                    tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
