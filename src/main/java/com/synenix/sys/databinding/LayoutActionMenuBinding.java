/*
 * Binds layout_action_menu, a RelativeLayout root holding a plain View, a TextView, a LinearLayout
 * and a second TextView. The inflate overloads pass the root to bind, which finds these four views
 * by id in order and either builds the binding or throws a NullPointerException carrying the
 * resource name of the first missing one.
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

public final class LayoutActionMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View indicator;

    /**
     * Typed as a TextView, so the view with this id must be one or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView ivTipNum;

    @NonNull
    public final LinearLayout layName;

    @NonNull
    public final TextView tvName;

    private LayoutActionMenuBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
            @NonNull TextView ivTipNum, @NonNull LinearLayout layName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivTipNum = ivTipNum;
        this.layName = layName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated without attaching so the RelativeLayout is returned and handed to bind;
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_action_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break skips the return; id keeps the value set just before the failed lookup, for
        // instance R.id.layName when indicator and ivTipNum are found but layName is not.
        missingId:
        {
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivTipNum;
            TextView ivTipNum = rootView.findViewById(id);
            if (ivTipNum == null) {
                break missingId;
            }

            id = R.id.layName;
            LinearLayout layName = rootView.findViewById(id);
            if (layName == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only with all four children present, so a wrong
            // root type shows up here as ClassCastException.
            return new LayoutActionMenuBinding((RelativeLayout) rootView, indicator, ivTipNum,
                    layName, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
