/*
 * A FrameLayout subclass with no added behaviour; each constructor forwards its arguments
 * unchanged to the matching FrameLayout constructor, so layout and styling come from XML.
 */
package com.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * @descibe 帧布局
 */
public class RxFrameLayout extends FrameLayout {

    public RxFrameLayout(Context context) {
        super(context);
    }

    public RxFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
