/*
 * Binds the item_radio_plant layout, a lone RadioButton, as a ViewBinding. Unlike the other
 * single-view bindings here it keeps no public field; the button is reachable only through
 * getRoot, and bind does nothing but check for null and cast.
 */
package com.synenix.sys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synenix.sys.R;

public final class ItemRadioPlantBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private ItemRadioPlantBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPlantBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached so bind gets the button itself; attaching afterwards through addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_radio_plant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioPlantBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RadioButton.
        return new ItemRadioPlantBinding((RadioButton) rootView);
    }
}
