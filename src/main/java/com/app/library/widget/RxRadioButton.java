/*
 * An AppCompatRadioButton subclass that adds no behaviour: each constructor passes its arguments
 * unchanged to the matching superclass constructor, so its look comes entirely from the layout.
 */
package com.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * @descibe 单选按钮，样式全部来自布局
 */
public class RxRadioButton extends AppCompatRadioButton {

    public RxRadioButton(Context context) {
        super(context);
    }

    public RxRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
