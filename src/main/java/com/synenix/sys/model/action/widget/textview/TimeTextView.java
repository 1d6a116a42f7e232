/*
 * Adds nothing to NumTextView; the constructor only forwards the context and attributes.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 时间自定义样式
 */

public class TimeTextView extends NumTextView {
    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
