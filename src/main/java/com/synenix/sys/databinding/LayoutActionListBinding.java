/*
 * Binds layout_action_list, a LinearLayout containing two ImageViews and a TextView. An inflate
 * overload inflates and forwards to bind, which resolves ivDelete, ivUrl and tvName in that order
 * and throws a NullPointerException naming the first one it cannot find, or otherwise builds the
 * binding around the cast root.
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
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class LayoutActionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final TextView tvName;

    private LayoutActionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivUrl, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivUrl = ivUrl;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Kept unattached so bind receives the LinearLayout; attaching happens next and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.layout_action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break lands after the block with id naming the failed lookup; if both image views are
        // present but tvName is not, the message ends with tvName's resource name.
        missingId:
        {
            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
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

            // The LinearLayout cast runs last, so a root of another type fails with
            // ClassCastException only once all three children exist.
            return new LayoutActionListBinding((LinearLayout) rootView, ivDelete, ivUrl, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
