package com.app.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @descibe 可改变形状背景填充色的TextView
 */
public class RxTextView extends AppCompatTextView {

    /**
     * Shape whose corners and stroke every recoloured background keeps. Taken from the layout
     * background on the first changeSolidColor call.
     */
    private GradientDrawable shape;

    public RxTextView(Context context) {
        this(context, null);
    }

    public RxTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 改变背景填充色
     *
     * @param normalColor  默认填充色
     * @param pressedColor 按下时填充色
     */
    public void changeSolidColor(int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, copyShape(pressedColor));
        drawable.addState(new int[]{}, copyShape(normalColor));
        setBackground(drawable);
    }

    private GradientDrawable copyShape(int solidColor) {
        if (shape == null) {
            // A selector background gives its current state; anything but a shape starts a
            // plain rectangle.
            Drawable background = getBackground() == null ? null : getBackground().getCurrent();
            shape = background instanceof GradientDrawable ? (GradientDrawable) background : new GradientDrawable();
        }
        GradientDrawable drawable = (GradientDrawable) shape.getConstantState().newDrawable(getResources()).mutate();
        drawable.setColor(solidColor);
        return drawable;
    }

    /**
     * 生成形状背景，尺寸单位均为dp
     *
     * @param radii       8个圆角半径(左上、右上、右下、左下各两个)
     * @param solidColor  填充色
     * @param strokeWidth 边框宽度，0为无边框
     * @param strokeColor 边框颜色
     * @param dashWidth   虚线长度，0为实线
     * @param dashGap     虚线间隔
     */
    protected Drawable getNeedDrawable(float[] radii, int solidColor, int strokeWidth, int strokeColor, float dashWidth, float dashGap) {
        float density = getResources().getDisplayMetrics().density;
        float[] radiiPx = new float[radii.length];
        for (int i = 0; i < radii.length; i++) {
            radiiPx[i] = radii[i] * density;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radiiPx);
        drawable.setColor(solidColor);
        drawable.setStroke((int) (strokeWidth * density + 0.5f), strokeColor, dashWidth * density, dashGap * density);
        return drawable;
    }
}
