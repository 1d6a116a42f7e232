package com.synenix.sys.model.action.widget.listener;

import android.view.View;

/**
 * observerEvent here takes SoftKeyboardEvent, so range, ERP, unit and set callbacks can be
 * reported. Limits are passed as strings.
 */
public interface SoftKeyboardCmd {

    void initSeekBar();

    void setUnit(String unit);

    void setERPVal(String etValue);

    void setMaxVal(String maxVal);

    void setMinVal(String minVal);

    /**
     * 设置进度
     *
     * @param value 值
     */
    void setProgress(int value);

    /**
     * 打开键盘
     */
    void openSoftKeyboard();

    /**
     * 关闭键盘
     */
    void closeSoftKeyboard();

    /**
     * 观察者模式绑定事件
     *
     * @param view  点击View
     * @param event 事件
     */
    void observerEvent(View view, SoftKeyboardEvent event);

    /**
     * 错误提示
     *
     * @param msg 错误消息
     */
    void onError(String msg);

    /**
     * 键盘状态
     *
     * @param updateStatus 状态
     */
    void onSoftKeyboardChange(boolean updateStatus);
}
