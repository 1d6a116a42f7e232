/*
 * Binds layout_action_item, a LinearLayout root whose descendants include an RxButton, a CardView,
 * an ImageView and two TextViews. Calls go from an inflate overload into bind, which finds the
 * five views by id in declaration order inside a labeled block; the first null result breaks out,
 * and the following code converts the recorded id to a name and throws. The root is cast and the
 * binding built only when all five are present.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class LayoutActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RxButton btnActionDetails;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlus;

    /**
     * Private, so construction runs only through bind with views taken from the same root.
     */
    private LayoutActionItemBinding(@NonNull LinearLayout rootView,
            @NonNull RxButton btnActionDetails, @NonNull CardView cardView,
            @NonNull ImageView ivUrl, @NonNull TextView tvName, @NonNull TextView tvPlus) {
        this.rootView = rootView;
        this.btnActionDetails = btnActionDetails;
        this.cardView = cardView;
        this.ivUrl = ivUrl;
        this.tvName = tvName;
        this.tvPlus = tvPlus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Returning the inflated root rather than the parent depends on attachToParent being false
        // here; the flag the caller passed is applied afterwards, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving the block jumps straight to the throw; with, say, ivUrl missing, id equals
        // R.id.ivUrl and tvName and tvPlus are never looked up.
        missingId:
        {
            id = R.id.btnActionDetails;
            // findViewById checks the root and its subtree; a match of another type throws
            // ClassCastException here instead of the missing-view error.
            RxButton btnActionDetails = rootView.findViewById(id);
            if (btnActionDetails == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivUrl;
            ImageView ivUrl = rootView.findViewById(id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPlus;
            TextView tvPlus = rootView.findViewById(id);
            if (tvPlus == null) {
                break missingId;
            }

            return new LayoutActionItemBinding((LinearLayout) rootView, btnActionDetails, cardView,
                    ivUrl, tvName, tvPlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
