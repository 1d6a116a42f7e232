/*
 * Order kinds coded 1 and 2 with Chinese labels.
 */
package com.synenix.sys.api.enums;

/**
 * 订单类型
 */
public enum OrderType {

    COURSE(1, "教练课程"),
    MEMBERS(2, "修炼PLUS会员"),
    ;

    public int code;
    public String name;

    OrderType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only 1 yields COURSE; every other value, including 0, yields MEMBERS.
     */
    public static OrderType getType(int type) {
        if (type == COURSE.code) {
            return COURSE;
        } else {
            return MEMBERS;
        }
    }
}
