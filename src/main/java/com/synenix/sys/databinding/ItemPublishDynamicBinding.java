/*
 * Presents the item_publish_dynamic layout, a single RxButton at its root, as a ViewBinding.
 * Inflation in either overload leads into bind, which needs no view lookup: it casts the root and
 * stores it both as the private root and the public button.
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

public final class ItemPublishDynamicBinding implements ViewBinding {
    @NonNull
    private final RxButton rootView;

    @NonNull
    public final RxButton btnPublish;

    private ItemPublishDynamicBinding(@NonNull RxButton rootView, @NonNull RxButton btnPublish) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
    }

    @Override
    @NonNull
    public RxButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params from it yet
        // return the inflated root, which is what bind must receive.
        View root = inflater.inflate(R.layout.item_publish_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublishDynamicBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, before any binding exists.
        RxButton button = (RxButton) rootView;

        return new ItemPublishDynamicBinding((RxButton) rootView, button);
    }
}
