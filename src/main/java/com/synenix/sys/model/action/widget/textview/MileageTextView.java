/*
 * Adds nothing to NumTextView; the constructor only forwards the context and attributes.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 里程数自定义
 */

public class MileageTextView extends NumTextView {
    public MileageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
