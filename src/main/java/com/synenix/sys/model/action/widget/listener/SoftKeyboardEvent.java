package com.synenix.sys.model.action.widget.listener;

/**
 * Adds range, ERP, drop set, warm-up set and unit events to the basic keys; min and max arrive as
 * strings.
 */
public interface SoftKeyboardEvent extends ISoftKeyboardEvent {

    /**
     * 范围集改变
     *
     * @param min -
     * @param max -
     */
    void onChangeRange(String min, String max);

    /**
     * ERP值更改信号
     *
     * @param erpvalue -
     */
    void onChangeERP(String erpvalue);

    /**
     * 递减组事件
     */
    void onClickDropSet();

    /**
     * 热身组事件
     */
    void onClickWarmUpSet();

    /**
     * 目标范围事件
     *
     * @param id 索引
     */
    void onClickRange(int id);

    /**
     * 点击单位事件
     */
    void onClickUnit();
}
