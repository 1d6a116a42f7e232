/*
 * Course review states with codes 0 to 3 and Chinese labels; getCourseStatus maps a stored code
 * back to a constant.
 */
package com.synenix.sys.api.enums;

/**
 * 健身课程状态
 */
public enum CourseStatus {

    IN_EDIT(0,"编辑中"), // 编辑中
    TO_AUDIT(1, "提交待审核"), // 提交待审核
    HAS_THROUGH(2, "审核通过"), // 审核通过
    NOT_THROUGH(3, "审核不通过"), // 审核不通过
    ;

    public int code;
    public String name;

    CourseStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Any code other than 1, 2 or 3, negatives included, falls back to IN_EDIT, so 0 and 99 both
     * give IN_EDIT.
     */
    public static CourseStatus getCourseStatus(int code) {
        if (code == TO_AUDIT.code) {
            return TO_AUDIT;
        } else if (code == HAS_THROUGH.code) {
            return HAS_THROUGH;
        } else if (code == NOT_THROUGH.code) {
            return NOT_THROUGH;
        } else {
            return IN_EDIT;
        }
    }

}
