package com.synenix.sys.api.enums;

/**
 * 菜单类型
 */
public enum MenuType {

    // 笔记
    ACTION_NOTE,
    // 动作说明
    ACTION_DETAIL,
    // 组间有氧
    INTERGROUP_AEROBICS,

    // 动作顺序
    ACTION_SEQUENCE,
    // 替换动作
    REPLACE_ACTION,
    // 删除动作
    DELETE_ACTION,

}
