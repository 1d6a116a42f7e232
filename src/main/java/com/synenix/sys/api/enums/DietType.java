/*
 * Meal kinds coded 1 to 7 with Chinese labels; getDietType maps a stored int code back to its
 * constant, and the type is declared Serializable.
 */
package com.synenix.sys.api.enums;

import java.io.Serializable;

/**
 * 饮食类型
 */
public enum DietType implements Serializable {
    MORNING(1, "早餐"),
    NOONING(2, "午餐"),
    EVENING(3, "晚餐"),
    SNACKS_MORNING(4, "早餐加餐"),
    SNACKS_NOONING(5, "午餐加餐"),
    SNACKS_EVENING(6, "晚餐加餐"),
    SNACKS(7, "加餐"),
    ;

    public int code;
    public String name;

    DietType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Codes 1 to 6 each map to their own constant, while 7 and every other value, such as 0 or 12,
     * land on SNACKS through the default branch.
     */
    public static DietType getDietType(int type) {
        switch (type) {
            case 1:
                return MORNING;
            case 2:
                return NOONING;
            case 3:
                return EVENING;
            case 4:
                return SNACKS_MORNING;
            case 5:
                return SNACKS_NOONING;
            case 6:
                return SNACKS_EVENING;
            default:
                return SNACKS;
        }
    }
}
