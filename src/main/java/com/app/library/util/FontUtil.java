package com.app.library.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * 字体样式工具类
 */
public class FontUtil {

    /**
     * 设置文字渐变色, 从左到右
     * <p>
     * The gradient spans the width of the current text, measured with the view's own paint, so it
     * works before the view is laid out. Text set later keeps the shader but not the span.
     *
     * @param startColor 开始颜色, e.g. "#1E1D25"
     * @param endColor   结束颜色
     */
    public static void setGradientFont(TextView textView, String startColor, String endColor) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
