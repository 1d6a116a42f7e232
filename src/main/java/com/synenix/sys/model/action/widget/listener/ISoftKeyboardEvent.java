package com.synenix.sys.model.action.widget.listener;

/**
 * SoftKeyboardSimpleLayout calls these only while a listener is bound; onNumber gets the pressed
 * button's tag string.
 */
public interface ISoftKeyboardEvent {

    /**
     * 数字键(0-9)
     *
     * @param num 按键
     */
    void onNumber(String num);

    /**
     * 退格
     */
    void onClickBackSpace();

    /**
     * 加一组
     */
    void onClickAddAGroup();

    /**
     * 一键修改
     */
    void onClickModify();

    /**
     * 显示键盘
     */
    void onShowSoftKeyboard();

    /**
     * 关闭软键盘
     */
    void onCloseSoftKeyboard();

    /**
     * 错误提示
     *
     * @param msg -   提示信息
     */
    void onError(String msg);
}
