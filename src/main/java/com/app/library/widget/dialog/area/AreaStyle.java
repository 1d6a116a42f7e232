/*
 * Colors for the area picker wheels; the selected text and the divider share one color value.
 */
package com.app.library.widget.dialog.area;

import android.graphics.Color;

public class AreaStyle {
    public static final int SELECTED_TEXT_COLOR = Color.parseColor("#FFFA6521");
    public static final int NORMAL_TEXT_COLOR = Color.parseColor("#FF999999");
    public static final int DIVIDER_COLOR = Color.parseColor("#FFFA6521");
}
