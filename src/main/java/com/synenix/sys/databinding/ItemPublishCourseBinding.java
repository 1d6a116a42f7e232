/*
 * Exposes the item_publish_course layout, whose top-level view is itself an RxButton, through the
 * ViewBinding interface. Both inflate overloads end in bind, which casts the given view rather
 * than searching it for children, so the binding holds a single button under two names.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.library.widget.RxButton;
import com.synenix.sys.R;

public final class ItemPublishCourseBinding implements ViewBinding {
    @NonNull
    private final RxButton rootView;

    @NonNull
    public final RxButton btnPublish;

    private ItemPublishCourseBinding(@NonNull RxButton rootView, @NonNull RxButton btnPublish) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
    }

    @Override
    @NonNull
    public RxButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached and added by hand so the returned view stays the layout root instead
        // of the parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_publish_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublishCourseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RxButton button = (RxButton) rootView;

        return new ItemPublishCourseBinding((RxButton) rootView, button);
    }
}
