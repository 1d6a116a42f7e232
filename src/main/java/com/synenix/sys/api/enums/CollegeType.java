/*
 * Categories, each pairing a numeric code from 1 to 4 with a Chinese display label.
 */
package com.synenix.sys.api.enums;

/**
 * 大学分类类型
 */
public enum CollegeType {
    RECOMMEND(1, "推荐"),
    ATTENTION(2, "关注"),
    FITNESS_CIRCLE(3, "健身圈"),
    FITNESS_COURSE(4, "健身课"),
    ;

    public int code;
    public String name;

    CollegeType(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
