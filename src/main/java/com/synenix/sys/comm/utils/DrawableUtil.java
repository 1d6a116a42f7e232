/*
 * Builds a TextDrawable showing the first character of the given text, or an empty one when the
 * text is null, blank or "null".
 */
package com.synenix.sys.comm.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.synenix.sys.comm.img.TextDrawable;

public class DrawableUtil {

    public static Drawable getDrawable(String content){
        content = ValueUtil.toString(content);
        String firstWord = TextUtils.isEmpty(content)?"":content.substring(0,1);
        return new TextDrawable(firstWord);
    }

}
