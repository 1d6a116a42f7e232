/*
 * Holds typed references to the views of the layout_diet_menu layout: an indicator view, a
 * LinearLayout container and a text label under a RelativeLayout root. inflate creates the tree
 * and hands its root to bind. bind looks up the three children by id in a fixed order and builds
 * the holder only when all of them exist. Otherwise it throws with the resource name of the first
 * view it could not find.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutDietMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view with this id satisfies the lookup.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final LinearLayout layName;

    @NonNull
    public final TextView tvName;

    private LayoutDietMenuBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
                                  @NonNull LinearLayout layName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.layName = layName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDietMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDietMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent supplies layout params only. false makes the inflater return the layout root,
        // which bind needs.
        View root = inflater.inflate(R.layout.layout_diet_menu, parent, false);
        // A true attachToParent with a null parent fails here, because addView is called without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDietMenuBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go indicator, layName, tvName. id always holds the id of the lookup being tried,
        // so breaking out reports the first one that failed.
        missingId: {
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layName;
            // Assigning to LinearLayout casts the result. A view with this id of another type
            // throws ClassCastException instead of being reported as missing.
            LinearLayout layName = rootView.findViewById(id);
            if (layName == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast here. A root that is not a RelativeLayout throws ClassCastException
            // even after all children are found.
            return new LayoutDietMenuBinding((RelativeLayout) rootView, indicator, layName, tvName);
        }
        // Converts the numeric id into "package:id/name" text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
