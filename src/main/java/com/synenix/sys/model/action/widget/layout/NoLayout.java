/*
 * A LinearLayout subclass with no added behavior, only forwarding the context and XML attributes.
 */
package com.synenix.sys.model.action.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoLayout extends LinearLayout {
    public NoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
