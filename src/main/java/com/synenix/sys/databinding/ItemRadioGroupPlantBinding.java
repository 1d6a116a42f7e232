/*
 * Binds the item_radio_group_plant layout, whose root is a RadioGroup, in the ViewBinding style.
 * The inflate overloads call through to bind, and bind treats the passed view as the group itself,
 * so radioGroup and getRoot return the same object.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemRadioGroupPlantBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioGroup radioGroup;

    private ItemRadioGroupPlantBinding(@NonNull RadioGroup rootView,
                                       @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioGroupPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioGroupPlantBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The flag is fixed to false here; attaching is done separately below so the inflater
        // hands back the group rather than the parent. With attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_radio_group_plant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioGroupPlantBinding bind(@NonNull View rootView) {
        // Reached only when a null is passed despite the annotation; the message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RadioGroup radioGroup = (RadioGroup) rootView;

        return new ItemRadioGroupPlantBinding((RadioGroup) rootView, radioGroup);
    }
}
