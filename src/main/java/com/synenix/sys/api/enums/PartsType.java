/*
 * Body-part categories for display, each holding a numeric code, a Chinese label and a colour that
 * Color.parseColor turns into an ARGB int when the enum initializes.
 */
package com.synenix.sys.api.enums;

import android.graphics.Color;

/**
 * 身体部位类型、颜色
 */
public enum PartsType {
    /**
     * Codes skip 2 to 5, running 1 and then 6 to 16; a malformed colour string would make
     * parseColor throw and fail enum initialization.
     */
    THIGH(1, "大腿", Color.parseColor("#FF3399")),// 大腿
    BACK(6, "背", Color.parseColor("#FF3366")),// 背
    CHEST(7, "胸", Color.parseColor("#FF3333")),// 胸
    WHOLE_BODY(8, "全身", Color.parseColor("#E99DFC")),// 全身
    SHOULDER(9, "肩", Color.parseColor("#9933FF")),// 肩
    TRAPS(10, "斜方肌", Color.parseColor("#6633FF")),// 斜方肌
    SECOND_HEAD(11, "二头", Color.parseColor("#3366FF")),// 二头
    THREE_HEAD(12, "三头", Color.parseColor("#3399FF")),// 三头
    SHIN(13, "小腿", Color.parseColor("#33CCCC")),// 小腿
    FOREARM(14, "前臂", Color.parseColor("#33CC99")),// 前臂
    HIP(15, "臀部", Color.parseColor("#33CC33")),// 臀部
    BELLY(16, "腹部", Color.parseColor("#FFFF33")),// 腹部
    ;

    // 部位类型
    public int code;
    public final String name;
    public final int[] color;

    /**
     * Varargs wraps the single colour into a one-element array, so callers read color[0].
     */
    PartsType(int code, String name, int... color) {
        this.code = code;
        this.name = name;
        this.color = color;
    }
}
