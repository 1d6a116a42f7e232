package com.app.library.util;

import java.util.regex.Pattern;

/**
 * 正则工具类
 */
public class RegularUtil {

    /**
     * Digits, optionally followed by one point and more digits. The digits after the point may be
     * missing, so "12." passes while the user is still typing; ".5", "1.2.3" and "" do not.
     */
    private static final Pattern NUMERIC = Pattern.compile("^\\d+(\\.\\d*)?$");

    /**
     * 是否为数字
     */
    public static boolean isNumeric(String str) {
        return NUMERIC.matcher(str).matches();
    }
}
