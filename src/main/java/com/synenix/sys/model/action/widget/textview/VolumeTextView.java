/*
 * Adds nothing to NumTextView; the constructor only forwards the context and attributes.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 容量自定义
 */

public class VolumeTextView extends NumTextView {
    public VolumeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
