/*
 * An AppCompatButton subclass that adds no behaviour: each constructor passes its arguments
 * unchanged to the matching superclass constructor, so all styling comes from the layout.
 */
package com.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * @descibe 按钮，样式全部来自布局
 */
public class RxButton extends AppCompatButton {

    public RxButton(Context context) {
        super(context);
    }

    public RxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
