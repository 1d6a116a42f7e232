package com.app.library.util;

import android.widget.EditText;

/**
 * 输入框光标工具类
 */
public class CursorUtil {

    /**
     * 光标移动到文字末尾
     */
    public static void moveToTextEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
