/*
 * Binds activity_action_notes to a content EditText, a close icon and two TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which checks each of the four ids in
 * order. A binding exists only if all four views are present, and its final fields then refer to
 * that one view tree.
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

public final class ActivityActionNotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContentCount;

    @NonNull
    public final TextView tvSave;

    /**
     * Private; bind is the sole caller, after every argument has passed its null check.
     */
    private ActivityActionNotesBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
            @NonNull ImageView ivClose, @NonNull TextView tvContentCount, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.ivClose = ivClose;
        this.tvContentCount = tvContentCount;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActionNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActionNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, so LayoutParams come from the parent while the
        // returned view is still the layout root. Attaching, if requested, happens through
        // addView.
        View root = inflater.inflate(R.layout.activity_action_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActionNotesBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so leaving the block by break hands
        // the message the missing view; for example, it names tvSave when only that view is
        // absent.
        missingId: {
            id = R.id.editContent;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvContentCount;
            TextView tvContentCount = rootView.findViewById(id);
            if (tvContentCount == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the layout root is another
            // type.
            return new ActivityActionNotesBinding((LinearLayout) rootView, editContent, ivClose,
                    tvContentCount, tvSave);
        }
        // getResourceName turns the id into a form like "com.synenix.sys:id/editContent" for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
