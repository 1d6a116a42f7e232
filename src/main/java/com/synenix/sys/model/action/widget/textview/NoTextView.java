/*
 * Draws an RxTextView as a label whose text and background colors are set through changeStyle,
 * using preset default, pink, blue and yellow colors. YELLOW_BACKGROUND has no matching text
 * color.
 */
package com.synenix.sys.model.action.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.app.library.widget.RxTextView;

public class NoTextView extends RxTextView {

    // 默认
    public static final int DEF_TEXT_COLOR = 0xFF000000;
    public static final int TRANSPARENT_BACKGROUND = 0x00000000;

    // 粉色
    public static final int PINK_BACKGROUND = Color.parseColor("#FFDBDB");
    public static final int PINK_TEXT_COLOR = Color.parseColor("#CC0000");

    // 蓝色
    public static final int BLUE_BACKGROUND = Color.parseColor("#DAF0FF");
    public static final int BLUE_TEXT_COLOR = Color.parseColor("#0066CC");

    // 黄色
    public static final int YELLOW_BACKGROUND = Color.parseColor("#FFE5CC");

    public NoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each new instance starts with black text on a transparent background.
        changeStyle(DEF_TEXT_COLOR, TRANSPARENT_BACKGROUND);
    }

    public void changeStyle(int textColor, int backgroundColor) {
        setTextColor(textColor);
        // Passes eight equal 6.33 values and the given background color to getNeedDrawable, so
        // only the colors change between styles.
        setBackground(getNeedDrawable(
                new float[]{6.33f, 6.33f, 6.33f, 6.33f, 6.33f, 6.33f, 6.33f, 6.33f},
                backgroundColor, 0, 0x000000, 0f, 0f)
        );
    }
}
