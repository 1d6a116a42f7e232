package com.app.library.util;

import java.util.regex.Pattern;

/**
 * 手机号工具类
 */
public class MobileUtils {

    /**
     * Mainland mobile number: 11 digits, "1" then 3 to 9, e.g. "13812345678".
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 校验手机号码
     */
    public static boolean verify(String phone) {
        return MOBILE.matcher(phone).matches();
    }
}
