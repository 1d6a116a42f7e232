/*
 * Training sources: coach course coded 1 and basic action coded 2.
 */
package com.synenix.sys.api.enums;

/**
 * 训练类型
 */
public enum TrainType {

    COURSE(1, "教练课程"),
    ACTION(2, "基本动作"),
    ;

    public int code;
    public String name;


    TrainType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Only 1 gives COURSE, while 2 and any unmatched value return ACTION.
     */
    public static TrainType getType(int type) {
        if (type == COURSE.code) {
            return COURSE;
        } else {
            return ACTION;
        }
    }
}
