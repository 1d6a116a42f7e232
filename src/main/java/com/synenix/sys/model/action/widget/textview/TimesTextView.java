/*
 * Adds nothing to NumTextView; the constructor only forwards the context and attributes.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 次数
 */

public class TimesTextView extends NumTextView {
    public TimesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
