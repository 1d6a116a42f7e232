/*
 * A divider view painted a fixed light grey, whose measured height is always 1 pixel whatever its
 * layout params, while the width comes from the parent's spec.
 */
package com.app.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * 切割线
 */
public class RxCutLine extends View {

    public RxCutLine(Context context) {
        this(context, null);
    }

    public RxCutLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxCutLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#D8D8D8"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, 1);
    }

}
