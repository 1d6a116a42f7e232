/*
 * Declares the callbacks a list item sends to its host for clicks, deletion, replacement, aerobic
 * entries, timers, completion, manual times and notes. Timer callbacks pass a ChangeEvent so the
 * host can push countdown or elapsed-time text back. The record callbacks report a change either
 * for one item or as two integer lists, with EventType giving its kind.
 */
package com.synenix.sys.model.action.widget.listener;

import java.util.List;

public interface RcvResultEvent<T> {

    // 点击事件
    void onItemClick(T t, int position);

    // 删除数据
    void onDeleteItem(T t, int position);

    // 替换动作
    void onReplaceItem(T item, int position);

    // 修改有氧
    void onModifyAerobics(T t, int position);

    // 删除有氧
    void onDeleteAerobics(T t, int position);

    // 一键重置
    void onResetTime(T item, int position, int count);

    // 开始计时 倒计时
    void onStartTimer(T item, int position, int formatTime, ChangeEvent event);

    /**
     * Takes the same arguments as onStartTimer, including the ChangeEvent for pushing time updates
     * back.
     */
    void onClockTimer(T item, int position, int formatTime, ChangeEvent event);

    // 完成
    void onClickComplete(T item, int position, int formatTime);

    void onRecordEventType(T item, int position, int minute, EventType delete);

    void onRecordEventType(List<Integer> removeList, List<Integer> changeList, EventType type);

    void onRecordReduceEventType(EventType type);

    // 手动记录
    void onManualTime(T data, int position, int formatDuration);

    void onMessage(String msg);

    // 修改记录备注
    void onModifyNote(T data, int position);

    void onActionCapacity();
}
