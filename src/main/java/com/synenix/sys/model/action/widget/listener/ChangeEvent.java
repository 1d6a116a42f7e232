/*
 * Declares callbacks that receive countdown and elapsed-time values as strings.
 */
package com.synenix.sys.model.action.widget.listener;

public interface ChangeEvent {

    void onCountDown(String minute, String second);

    // 计时
    void onTiming(String hour);

    void onCountDown(String formatTime);
}
