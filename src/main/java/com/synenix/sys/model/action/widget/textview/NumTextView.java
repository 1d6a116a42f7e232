/*
 * Adds nothing to StatusTextView; the constructor only forwards the context and attributes.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class NumTextView extends StatusTextView {
    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
