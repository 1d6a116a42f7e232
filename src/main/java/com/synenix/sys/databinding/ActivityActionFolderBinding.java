/*
 * Binds the short activity_action_folder layout to a close icon, a name input and a save text
 * under a LinearLayout root. It uses the same inflate-then-bind path, where bind checks each id in
 * order and throws on the first one that is absent.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ActivityActionFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as EditText, so the entered name can be read from this field with getText(); the
     * layout must declare an EditText or a subclass under this id.
     */
    @NonNull
    public final EditText tvFolderName;

    @NonNull
    public final TextView tvSave;

    private ActivityActionFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull EditText tvFolderName, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvFolderName = tvFolderName;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_action_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionFolderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the throw after this block reports the exact view
        // that was missing.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvFolderName;
            EditText tvFolderName = rootView.findViewById(id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            return new ActivityActionFolderBinding((LinearLayout) rootView, ivClose, tvFolderName,
                    tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view fails here at bind time rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
